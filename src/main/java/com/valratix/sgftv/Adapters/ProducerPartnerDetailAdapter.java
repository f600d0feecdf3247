/*
 * Shows FoodieFriendProductModel items as rows with a title, a subtitle and an image, using the
 * same row layout and view ids as FoodieFriendProductAdapter. Tapping a row's image, subtitle or
 * header opens ProducerPartnerDetailActivity and passes the row's list position as an extra.
 * getView reuses recycled rows through a ViewHolder stored in the row's tag, then on every call
 * sets the fonts, text, image and the three click listeners. The list is held by reference, so
 * positions passed on click index into the caller's list as it stands at bind time.
 */
package com.valratix.sgftv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import com.valratix.sgftv.Models.FoodieFriendProductModel;
import com.valratix.sgftv.ProducerPartnerDetailActivity;
import com.valratix.sgftv.R;
import com.valratix.sgftv.Utils.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProducerPartnerDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, not a copy. Positions sent on click refer to this ordering.
     */
    private List<FoodieFriendProductModel> foodieFriendProductList;
    private LayoutInflater inflater;
    /**
     * Points at the holder of the row currently being bound.
     */
    private ViewHolder viewHolder;

    public ProducerPartnerDetailAdapter(Context c, List<FoodieFriendProductModel> foodieFriendProductList) {
        mContext = c;
        this.foodieFriendProductList = foodieFriendProductList;
    }

    public int getCount() {
        return foodieFriendProductList.size();
    }

    public Object getItem(int position) {
        return foodieFriendProductList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final so the click listeners created below can capture it.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A missing convertView means a fresh row: inflate it, look up its three child views once
        // and keep them in the tag for later reuse.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.foodiefriendproduct_layout, null);

            viewHolder.textView_FoodieProduct_Header = (TextView) convertView.findViewById(R.id.textView_FoodieProduct_Header);
            viewHolder.textView_FoodieProduct_SubTitle = (TextView) convertView.findViewById(R.id.textView_FoodieProduct_SubTitle);
            viewHolder.imageView_FoodieProduct_img = (ImageView) convertView.findViewById(R.id.imageView_FoodieProduct_img);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The header uses the bold typeface and the subtitle the second one, applied on every
        // bind.
        final Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");
        viewHolder.textView_FoodieProduct_Header.setTypeface(font);

        final Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/helveticaneue.ttf");
        viewHolder.textView_FoodieProduct_SubTitle.setTypeface(font1);

        viewHolder.textView_FoodieProduct_Header.setText(foodieFriendProductList.get(position).getStr_Title());
        viewHolder.textView_FoodieProduct_SubTitle.setText(foodieFriendProductList.get(position).getStr_SubTitle());

        // Picasso shows the placeholder until the image loads, and replaces any load still pending
        // for the recycled ImageView.
        Picasso.with(mContext)
                .load(foodieFriendProductList.get(position).getStr_Image())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_FoodieProduct_img);

        // A new listener is set on every bind and replaces the one a recycled row held, so a click
        // always reports the position the row now shows. The image, subtitle and header all start
        // the same activity with the same extra.
        viewHolder.imageView_FoodieProduct_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProducerPartnerDetailActivity.class);
                // The extra is the list position, not an id from the model: tapping the third row
                // sends 2.
                intent.putExtra(Constant.ProductCategoryIDRequest,position);
                // The intent carries no new-task flag, so this relies on mContext being an
                // Activity context.
                mContext.startActivity(intent);
            }
        });

        viewHolder.textView_FoodieProduct_SubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and extra as the image click.
                Intent intent = new Intent(mContext, ProducerPartnerDetailActivity.class);
                intent.putExtra(Constant.ProductCategoryIDRequest,position);
                mContext.startActivity(intent);
            }
        });

        viewHolder.textView_FoodieProduct_Header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and extra as the image click.
                Intent intent = new Intent(mContext, ProducerPartnerDetailActivity.class);
                intent.putExtra(Constant.ProductCategoryIDRequest,position);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    private RoundedBitmapDrawable setCircularImage(final int resource) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, resource));
        dr.setCornerRadius(20.0f);
        return dr;
    }

    private class ViewHolder {

        private TextView textView_FoodieProduct_Header;
        private TextView textView_FoodieProduct_SubTitle;
        private ImageView imageView_FoodieProduct_facebook;
        private ImageView imageView_FoodieProduct_twiter;
        private ImageView  imageView_FoodieProduct_instagram;
        private ImageView imageView_FoodieProduct_website;
        private ImageView imageView_FoodieProduct_googlemap;
        private ImageView imageView_FoodieProduct_img;
    }

}
