/*
 * Lets the member pick entries for one profile section and saves them with the requestupdate call.
 * The section comes from the "HobbiesType" extra, matched without regard to case against the
 * localized labels of SECTIONS. Every click arrives through the view model as onHobbyAction: the
 * close and save buttons are told apart by identity, and any other TextView is a chip. Ticked
 * chips collect in `selected` in tap order. save joins their text and places it in the query slot
 * for the section, and onReceiveResult finishes with result 111 on success or shows a retry
 * message.
 */
package com.seldenor.view.AddDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ContentAddcontextualpromoBinding;
import com.seldenor.viewmodel.adddetail.AddHobbiessViewModel;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.RequestParamsBuilder;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Adds hobbies and interests to the profile: the member ticks the chips of content_addcontextualpromo
 * and saves; the ticked chips go, joined by ",", into the field of the "HobbiesType" the screen was
 * opened for (hobbies, interests, music, books, movies, sports, cuisine, dress style, languages)
 * with the requestupdate call's section "5" (1190). A save with nothing ticked gets the message.
 * Saved, the screen closes with result 111, as AddDetailPopup does, so the caller reloads.
 */
public class AddHobbiesPopup extends AppCompatActivity implements AddHobbiessViewModel.AddHobbiesCallback, ResponseListener {

    /** The labels of the sections, in the order of the requestupdate section "5" fields 1 to 9. */
    static final int[] SECTIONS = {R.string.vp_profile_hobbies, R.string.vp_profile_interests, R.string.vp_profile_music,
            R.string.vp_profile_reads, R.string.vp_profile_movies, R.string.vp_profile_sports, R.string.vp_profile_cuisine,
            R.string.vp_profile_dress_style, R.string.vp_profile_language_known};

    public ContentAddcontextualpromoBinding mBinding;
    public final ArrayList<TextView> selected = new ArrayList<>();
    public int section;
    public final BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.content_addcontextualpromo);
        mBinding.setViewModel(new AddHobbiessViewModel(this));
        String type = getIntent().getStringExtra("HobbiesType");
        // Stays 0 (hobbies) when the extra is null or matches no label. The loop has no break, so
        // if two labels matched, the later one would win.
        section = 0;
        for (int i = 0; i < SECTIONS.length; i++) {
            if (getString(SECTIONS[i]).equalsIgnoreCase(type)) {
                section = i;
            }
        }
        mBinding.contextualPromoTitle.setText(getString(SECTIONS[section]));
    }

    @Override
    public void onHobbyAction(View v) {
        // The button checks must come first: a Button is itself a TextView and would otherwise be
        // toggled as a chip.
        if (v == mBinding.closeBtn) {
            finish();
        } else if (v == mBinding.button) {
            save();
        } else if (v instanceof TextView) {
            TextView chip = (TextView) v;
            // `selected` mirrors each chip's selected state, and additions keep the order in which
            // chips were ticked.
            chip.setSelected(!chip.isSelected());
            if (chip.isSelected()) {
                selected.add(chip);
            } else {
                selected.remove(chip);
            }
        }
    }

    public void save() {
        if (selected.isEmpty()) {
            Toast.makeText(this, getString(R.string.add_hobbies_select), Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder values = new StringBuilder();
        for (TextView chip : selected) {
            // Ticking "Cooking" then "Travel" gives "Cooking,Travel".
            values.append(values.length() > 0 ? "," : "").append(chip.getText());
        }
        // Slot 0 names section "5". Slot section+1 receives the joined values, and the other field
        // slots stay empty. For example, section 2 (music) writes query[3], and "3" also goes into
        // the later section slot.
        String[] query = {"5", "", "", "", "", "", "", "", "", "en", String.valueOf(section + 1), "15"};
        query[section + 1] = values.toString();
        StringBuilder builder = new StringBuilder();
        // The auth argument is the member id, then "~", then the app version code.
        UiHelper.appendMatriIdThenString(builder, "~");
        Call<GenericResponse> call = RetroApiCall.editrequestcall(builder.append(Constants.APPVERSIONCODE).toString(),
                new RequestParamsBuilder().buildRequestParams("requestupdate", query));
        ApiClient.getInstance().enqueue(call, this, 1190);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        // Any exception while parsing or reading the reply ends in the retry message below.
        try {
            GenericResponse reply = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
            // Success needs both RESPONSECODE 1 and ERRCODE 0.
            if (reply != null && reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                Toast.makeText(this, Constants.fromAppHtml(reply.SUCCESSCONTENT), Toast.LENGTH_LONG).show();
                Intent result = new Intent();
                result.putExtra("ACTIONTAKEN", true);
                // The caller reads result 111 and ACTIONTAKEN true as a sign to reload.
                setResult(111, result);
                finish();
                // Returns so the retry message below is not shown after a successful save.
                return;
            }
        } catch (Exception e) {
            // the retry message below
        }
        Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceiveError(int requestCode, String url) {
        Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
    }
}
