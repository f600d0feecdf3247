/*
 * Turns a list of WhatsFreshModel items into rows for an Android list or grid, one row per
 * element. Each row comes from whatsfresh_layout and shows a title and an image. getView inflates
 * a row only when none is offered for reuse, keeps the title and image views in a ViewHolder
 * attached as the row's tag, and fills them from the item at the given position.
 */
package com.valratix.sgftv.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.sgftv.Models.WhatsFreshModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WhatsFreshAdapter extends BaseAdapter{
	/**
	 * Kept by reference rather than copied, and must be non-null because getCount calls size on
	 * it.
	 */
	List<WhatsFreshModel> whatsFreshList;
	Context mContext; 
	ViewHolder viewHolder;
	LayoutInflater inflater;

	public WhatsFreshAdapter(Context context,List<WhatsFreshModel> lstWhatsFresh) {
		this.mContext = context;
		this.whatsFreshList = lstWhatsFresh;
	}
	
	@Override
	public int getCount() {
		return whatsFreshList.size();
	}

	@Override
	public Object getItem(int position) {
		return whatsFreshList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position serves as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reset here, then always reassigned in one of the two branches below.
		viewHolder = null;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			viewHolder = new ViewHolder();
			// A null root means the row is not attached to the parent during inflation; the
			// AdapterView adds it once getView returns.
			convertView = inflater.inflate(R.layout.whatsfresh_layout, null);
			viewHolder.textView_WhatsFresh_Title = (TextView) convertView.findViewById(R.id.textView_WhatsFresh_Title);
			viewHolder.imageView_WhatsFresh_img = (ImageView) convertView.findViewById(R.id.imageView_WhatsFresh_img);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/helveticaneue.ttf");
        viewHolder.textView_WhatsFresh_Title.setTypeface(font);
		// The model is fetched once and reused for both title and image, unlike the repeated get
		// calls in the other adapters.
		WhatsFreshModel mWhatsFreshModel = whatsFreshList.get(position);
		viewHolder.textView_WhatsFresh_Title.setText(mWhatsFreshModel.getStrTitle());
        // fit makes Picasso wait until the ImageView is measured and then scale the image to its
        // bounds. The placeholder is shown meanwhile.
        Picasso.with(mContext).load(mWhatsFreshModel.getStrImgUrl()).placeholder(R.drawable.top).fit().into(viewHolder.imageView_WhatsFresh_img);
		return convertView;
	}

	public class ViewHolder {
		public TextView textView_WhatsFresh_Title;
		public ImageView imageView_WhatsFresh_img;
	}

	/**
	 * Decodes a resource bitmap and returns it as a drawable with a 20-pixel corner radius.
	 */
	private RoundedBitmapDrawable setCircularImage(int imageId) {
		Resources mResources = mContext.getResources();
		Bitmap mBitmap = BitmapFactory.decodeResource(mResources, imageId);
		RoundedBitmapDrawable mDrawable =
				RoundedBitmapDrawableFactory.create(mResources,mBitmap);
		mDrawable.setCornerRadius(20.0f);
		return  mDrawable;
	}

}
