/*
 * Binds a list of LatetsVideoModel items to list rows, each showing a title, a chef name, a
 * description and an image fetched from the item's image path. The constructor keeps a reference
 * to the caller's list, and every adapter method reads from it at call time. getView reuses a
 * recycled row when one is offered, getting its child views from the ViewHolder stored in the
 * row's tag. Otherwise it inflates latestvideo_layout and builds that holder. Fonts, texts and the
 * image are applied on every bind.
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

import com.valratix.sgftv.Models.LatetsVideoModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestVideoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Shared with the caller rather than copied, so the row count follows the list's current size.
     */
    List<LatetsVideoModel> latetsVideoList;
    LayoutInflater inflater;
    /**
     * Holds the holder of the row being bound during the current getView call.
     */
    ViewHolder viewHolder;

    public LatestVideoAdapter(Context c, List<LatetsVideoModel> latetsVideoList) {
        mContext = c;
        this.latetsVideoList = latetsVideoList;
    }

    public int getCount() {
        return latetsVideoList.size();
    }

    public Object getItem(int position) {
        return latetsVideoList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // Cleared first so nothing from the previous call's holder is used; both branches below
        // assign it again.
        viewHolder = null;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no recycled row, a new one is inflated and its four child views are looked up once
        // and kept in the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.latestvideo_layout, null);

            viewHolder.textView_LatestVideo_Description = (TextView) convertView.findViewById(R.id.textView_LatestVideo_Description);
            viewHolder.textView_LatestVideo_Header = (TextView) convertView.findViewById(R.id.textView_LatestVideo_Header);
            viewHolder.textView_LatestVideo_SubHeader = (TextView) convertView.findViewById(R.id.textView_LatestVideo_SubHeader);
            viewHolder.imageView_LatestVideo_img = (ImageView) convertView.findViewById(R.id.imageView_LatestVideo_img);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Only the header gets the bold face. The description and sub-header share the second
        // typeface.
        final Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");
        viewHolder.textView_LatestVideo_Header.setTypeface(font);

        final Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/helveticaneue.ttf");
        viewHolder.textView_LatestVideo_Description.setTypeface(font1);
        viewHolder.textView_LatestVideo_SubHeader.setTypeface(font1);

        // The header shows the title, the sub-header the chef name and the description the
        // description. All three are set on every bind, so a recycled row loses the previous
        // item's text.
        viewHolder.textView_LatestVideo_Header.setText(latetsVideoList.get(position).getStrTitle());
        viewHolder.textView_LatestVideo_SubHeader.setText(latetsVideoList.get(position).getStrChefName());
        viewHolder.textView_LatestVideo_Description.setText(latetsVideoList.get(position).getStrDescription());

        // The placeholder stays until the image arrives; this load replaces any load still pending
        // on the reused ImageView.
        Picasso.with(mContext)
                .load(latetsVideoList.get(position).getStrImage())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_LatestVideo_img);

        return convertView;
    }

    private RoundedBitmapDrawable setCircularImage(final int resource) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, resource));
        dr.setCornerRadius(20.0f);
        return dr;
    }

    public class ViewHolder {

        public TextView textView_LatestVideo_Header;
        public TextView textView_LatestVideo_SubHeader;
        public TextView textView_LatestVideo_Description;
        public ImageView imageView_LatestVideo_img;
    }
}
