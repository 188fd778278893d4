package com.seldenor.viewprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.Constants;

/**
 * Adds the member's own horoscope: a photo of it is picked and uploaded through the photo
 * screens, which tell what they do by frompage ("Uploadhoroscope": one photo, the horoscope
 * flags stored on success; the web view's success-story pages set "Uploadsuccessstories"). The
 * upload's answer (MESSAGE) is shown here.
 */
public class AddHoroFragment extends Fragment {

    /** Which upload the photo screens serve: "Uploadhoroscope" from here. */
    public static String frompage = "";

    private static final int UPLOAD = 12;
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_horo_fragment, container, false);
        message = view.findViewById(R.id.add_horo_message);
        view.findViewById(R.id.add_horo_upload).setOnClickListener(v -> {
            frompage = "Uploadhoroscope";
            Intent upload = new Intent();
            upload.setClassName(requireContext(), "com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories");
            upload.putExtra("frompage", frompage);
            startActivityForResult(upload, UPLOAD);
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPLOAD && resultCode == Activity.RESULT_OK && data != null) {
            String text = data.getStringExtra("MESSAGE");
            message.setText("1".equals(data.getStringExtra("RESPONSECODE")) && (text == null || text.equals("null"))
                    ? getString(R.string.p7_add_horo_done) : Constants.fromAppHtml(text));
        }
    }
}
