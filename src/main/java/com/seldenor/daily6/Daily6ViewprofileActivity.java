package com.seldenor.daily6;

import com.seldenor.dayfirstei.ProfileViewActivity;

/**
 * A daily recommendation's profile, opened from DailySwipe's card with the same extras and answered
 * with the same result codes (17 interest sent, 1148 skipped) as the first-interest suggestion's
 * profile screen, which it is.
 */
public class Daily6ViewprofileActivity extends ProfileViewActivity {
}
