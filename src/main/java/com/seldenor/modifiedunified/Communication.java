package com.seldenor.modifiedunified;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.seldenor.AppState;
import com.seldenor.common.Config;

/**
 * The communication actions the mailbox rows and pagers share: opening the chat with a member,
 * the paid-membership promotion, and the info-request action ids mapped to the info type the
 * request-info calls (1283 accept, 1284 decline) carry.
 */
public class Communication {

    /** The first action id of the "accept a request for profile information" run (67 .. 76). */
    private static final int INFO_ACTION_BASE = 66;

    /**
     * Opens the chat window with the member. A paid member needs chat enabled (2); any other
     * member opens it as a free trial (FreeMemberChatTrail 1). A protected photo goes blurred.
     */
    public void Invokechat(ImageView image, String matriId, String name, String photoAvailable, String photoProtected,
                           String thumbName, String blocked, String ignored) {
        boolean paid = AppState.getInstance().getMemberType().equals("P");
        if (paid && AppState.getInstance().getChatEnable() != 2) {
            return;
        }
        Context context = image.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, "com.seldenor.socketchat.SocketChatWindow");
        intent.putExtra("MemID", matriId);
        intent.putExtra("MemName", name);
        if ("Y".equalsIgnoreCase(photoAvailable)) {
            intent.putExtra("MemPhoto", thumbName);
            if ("Y".equalsIgnoreCase(photoProtected) || "C".equalsIgnoreCase(photoProtected)) {
                intent.putExtra("blur_value", "1");
            }
        }
        intent.putExtra("BLOCKED", blocked);
        intent.putExtra("IGNORED", ignored);
        if (!paid) {
            intent.putExtra("FreeMemberChatTrail", 1);
        }
        context.startActivity(intent);
    }

    /** Opens the paid-membership promotion with the member's photo, for the given source. */
    public void InvokePaidPromoDialog(String description, ImageView image, String source) {
        Context context = image.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, "com.seldenor.viewprofile.PaidPromoDialogActivity");
        intent.putExtra("CommonMsg", "" + description);
        intent.putExtra("source", source);
        intent.putExtras(Config.getInstance().CompressImage(image));
        context.startActivity(intent);
    }

    /** The info type an "accept info request" action id (67 .. 76) stands for; other ids stand for themselves. */
    public static int NotifyInfoAdded(int actionId) {
        return actionId > INFO_ACTION_BASE && actionId <= INFO_ACTION_BASE + 10 ? actionId - INFO_ACTION_BASE : actionId;
    }

    /** The info type a declined info request's action id stands for, as NotifyInfoAdded maps it. */
    public static int NotInterestValue(int actionId) {
        return NotifyInfoAdded(actionId);
    }
}
