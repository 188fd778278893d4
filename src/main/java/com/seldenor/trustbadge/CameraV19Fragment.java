package com.seldenor.trustbadge;

import com.seldenor.R;

/** The camera page of the document picker on devices before API 21: the same capture hand-off. */
public class CameraV19Fragment extends CameraV21Fragment {

    @Override
    public int layoutId() {
        return R.layout.fragment_camera_v19;
    }
}
