/*
 * Binds a list of TVShowDetailModel items to list rows, each showing an episode title, brief
 * information and an image fetched from the item's video image path. The caller's list is kept by
 * reference and read by every adapter method at call time. getView reuses a recycled row through
 * the ViewHolder stored in its tag, or inflates tvshowdetail_layout and builds that holder. It
 * then applies the typefaces, both texts and the image on every call.
 */
package com.valratix.sgftv.Adapters;

import android.content.Context;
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

import com.valratix.sgftv.Models.TVShowDetailModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TVShowDetailAdapter extends BaseAdapter
{

    private Context mContext;
    /**
     * Shared with the caller, so the row count tracks the list's current size.
     */
    List<TVShowDetailModel> tvShowDetailList;
    LayoutInflater inflater;
    /**
     * Refers to the holder of the row being bound in the current getView call.
     */
    ViewHolder viewHolder;

    public TVShowDetailAdapter(Context c, List<TVShowDetailModel> tvShowDetailList) {
        mContext = c;
        this.tvShowDetailList = tvShowDetailList;
    }

    public int getCount() {
        return tvShowDetailList.size();
    }

    public Object getItem(int position) {
        return tvShowDetailList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reset at the start; either branch below assigns the holder for this row.
        viewHolder = null;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means a fresh row, whose three child views are looked up once and
        // kept in the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            // Inflated without a parent; the list attaches the returned row itself.
            convertView = inflater.inflate(R.layout.tvshowdetail_layout, null);

            viewHolder.textView_TVShowDetail_Description = (TextView) convertView.findViewById(R.id.textView_TVShowDetail_Description);
            viewHolder.textView_TVShowDetail_Header = (TextView) convertView.findViewById(R.id.textView_TVShowDetail_Header);
            viewHolder.imageView_TVShowDetail_img = (ImageView) convertView.findViewById(R.id.imageView_TVShowDetail_img);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The header takes the bold typeface and the description the second one.
        final Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");
        viewHolder.textView_TVShowDetail_Header.setTypeface(font);

        final Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/helveticaneue.ttf");
        viewHolder.textView_TVShowDetail_Description.setTypeface(font1);

        // The header shows the episode title and the description the brief info, overwriting any
        // text left by a recycled row.
        viewHolder.textView_TVShowDetail_Header.setText(tvShowDetailList.get(position).getStr_EpisodeTitle());
        viewHolder.textView_TVShowDetail_Description.setText(tvShowDetailList.get(position).getStr_BriefInfo());

        // Picasso shows the placeholder, then the episode image, replacing any load still pending
        // for this ImageView.
        Picasso.with(mContext)
                .load(tvShowDetailList.get(position).getStr_VideoImage())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_TVShowDetail_img);

        return convertView;
    }

    private RoundedBitmapDrawable setCircularImage(final int resource) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, resource));
        dr.setCornerRadius(20.0f);
        return dr;
    }

    public class ViewHolder {

        public TextView textView_TVShowDetail_Header;
        public TextView textView_TVShowDetail_Description;
        public ImageView imageView_TVShowDetail_img;
    }

}
