/*
 * Holds promotional display data and provides static helpers that put images into ImageViews.
 * Every field is static, so each constructor writes values shared by all instances, and every
 * getter returns whatever the most recent constructor stored. The six-argument constructor leaves
 * contextualMemberImageOne and contextualMemberImageTwo at whatever earlier values they had.
 * setImageUrl loads a URL through Glide and uses an avatar chosen from the member's gender as its
 * placeholder.
 */
package com.seldenor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util.UiHelper;

public class ContextualData
{
	public static int contextualImage;
	public static Bitmap contextualMemberImage;
	public static String contextualMemberImageOld;
	public static String contextualMemberImageOne;
	public static String contextualMemberImageTwo;
	public static String contextualMemberName;
	public static String contextualPromoContent;
	public static String contextualAction;

	/**
	 * Because the fields are static, calling this overwrites values that every existing instance
	 * returns.
	 */
	public ContextualData(int contextualImage, Bitmap contextualMemberImage, String contextualMemberImageOld,
						  String contextualMemberName,String contextualPromoContent,String contextualAction) {
		super();
		this.contextualImage = contextualImage;
		this.contextualMemberImage = contextualMemberImage;
		this.contextualMemberImageOld = contextualMemberImageOld;
		this.contextualMemberName = contextualMemberName;
		this.contextualPromoContent = contextualPromoContent;
		this.contextualAction = contextualAction;
	}
	public ContextualData(int contextualImage, Bitmap contextualMemberImage, String contextualMemberImageOld,
						  String contextualMemberImageOne,String contextualMemberImageTwo,String contextualMemberName,
						  String contextualPromoContent,String contextualAction) {
		super();
		this.contextualImage = contextualImage;
		this.contextualMemberImage = contextualMemberImage;
		this.contextualMemberImageOld = contextualMemberImageOld;
		this.contextualMemberImageOne = contextualMemberImageOne;
		this.contextualMemberImageTwo = contextualMemberImageTwo;
		this.contextualMemberName = contextualMemberName;
		this.contextualPromoContent = contextualPromoContent;
		this.contextualAction = contextualAction;
	}

	public String getContextualAction() {
		return contextualAction;
	}

	public int getContextualImage() {
		return contextualImage;
	}

	public Bitmap getContextualMemberImage() {
		return contextualMemberImage;
	}

	public String getContextualMemberImageOld() {
		return contextualMemberImageOld;
	}
	public String getContextualMemberImageOne() {
		return contextualMemberImageOne;
	}
	public String getContextualMemberImageTwo() {
		return contextualMemberImageTwo;
	}

	public String getContextualMemberName() {
		return contextualMemberName;
	}
	public String getContextualPromoContent() {
		return contextualPromoContent;
	}
	public static void loadImageResource(ImageView image, int local_res) {
		image.setImageResource(local_res);
	}
	public static void loadImagehttp(ImageView image, Bitmap bmimage) {
		image.setImageBitmap(bmimage);
	}
	public static void setImageUrl(ImageView image, String url){
		Context context = image.getContext();
		int avatar;
		// When the member gender check for "M" is true, the female edit avatar is chosen;
		// otherwise the male one is used.
		if(UiHelper.isMemberGender("M"))
		{
			avatar = R.drawable.edit_avatar_female;
		}else{
			avatar = R.drawable.edit_avatar_male;
		}
		// The chosen avatar serves both as the placeholder while the image loads and as the image
		// shown if loading fails; dontAnimate skips the transition when the result appears.
		Glide.with(context)
				.load(url)
				.apply(new RequestOptions().placeholder(avatar).error(avatar).dontAnimate())
				.into(image);
	}
}
