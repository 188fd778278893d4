package com.seldenor.newviewprofile;

/**
 * The profile screen's toolbar menu handed to the fragment that shows the profile: the activity
 * passes the chosen item as a code (1 horoscope, 2 SMS, 3 ignore, 4 report, 5 block/unblock,
 * 6 share).
 */
public interface FragmentCommunicator {
    void menuFragmentCommunicator(int option);
}
