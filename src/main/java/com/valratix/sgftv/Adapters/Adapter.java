/*
 * Feeds an ExpandableListView with two-level search results. Each AllSearchModel in the list is a
 * group, and its getSearchModelList() supplies that group's child rows. Group rows show the
 * group's source label in a bold asset font and hide it when the group has no children. Child rows
 * show a title, a description and a remote image loaded by Picasso. Both kinds of row reuse
 * recycled views by storing a ViewHolder in the view's tag, and every count and row is read from
 * the list passed to the constructor.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.sgftv.Models.AllSearchModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter extends BaseExpandableListAdapter {

    /**
     * Context
     */
    Context mContext;
    /**
     * Reassigned on every getChildView call; getGroupView uses its own local inflater and holder
     * instead of these fields.
     */
    private LayoutInflater inflater;
    private ViewHolder viewHolder;
    private List<AllSearchModel> modelList;

    public Adapter(Context context, List<AllSearchModel> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    @Override
    public int getGroupCount() {
        return modelList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's nested list, so a group whose nested list is
        // empty has no child rows.
        return modelList.get(groupPosition).getSearchModelList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return modelList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return modelList.get(groupPosition).getSearchModelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Returns only the child position, so the first child of every group reports id 0.
        // hasStableIds returns false, so the list does not treat these ids as stable across
        // changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated against the parent without attaching, so the parent's layout params apply
            // and the list adds the view itself.
            convertView = inflater.inflate(R.layout.search_header_layout, parent, false);
            // Keeps the header row non-clickable, which leaves touches to the list's own group
            // handling.
            convertView.setClickable(false);

            viewHolder.textView_From = (TextView) convertView.findViewById(R.id.textView_From);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Loaded from assets again on every bind, for recycled and new rows alike.
        Typeface mTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");

        viewHolder.textView_From.setTypeface(mTypeFace);

        // A group with zero children hides its label with GONE, so an empty source takes no header
        // space. A group with two children shows its getStr_From() text.
        if (modelList.get(groupPosition).getSearchModelList().size() > 0) {
            viewHolder.textView_From.setVisibility(View.VISIBLE);
            viewHolder.textView_From.setText(modelList.get(groupPosition).getStr_From());
        } else {
            viewHolder.textView_From.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        viewHolder = null;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            viewHolder = new ViewHolder();

            // Inflated with a null parent, so the layout's root layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.search_layout, null);

            viewHolder.textView_Title = (TextView) convertView.findViewById(R.id.textView_Title);
            viewHolder.textView_Description = (TextView) convertView.findViewById(R.id.textView_Description);
            viewHolder.imageView_SearchImage = (ImageView) convertView.findViewById(R.id.imageView_SearchImage);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Typeface mTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");

        viewHolder.textView_Title.setTypeface(mTypeFace);

        viewHolder.textView_Title.setText(modelList.get(groupPosition).getSearchModelList().get(childPosition).getStr_Title());
        viewHolder.textView_Description.setText(modelList.get(groupPosition).getSearchModelList().get(childPosition).getStr_Description());


        // Picasso loads asynchronously and shows R.drawable.top until the image arrives. Loading
        // into a recycled ImageView replaces the request for the row it showed before.
        Picasso.with(mContext)
                .load(modelList.get(groupPosition).getSearchModelList().get(childPosition).getStr_Image())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_SearchImage);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Decodes a drawable resource to a bitmap and wraps it in a RoundedBitmapDrawable whose
     * corners are rounded with a radius of 20 pixels.
     */
    private RoundedBitmapDrawable setCircularImage(int imageId) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, imageId));

        circularBitmapDrawable.setCornerRadius(20.0f);

        return circularBitmapDrawable;
    }

    /**
     * Shared by both row kinds: group rows fill only textView_From, while child rows fill only the
     * title, description and image fields.
     */
    public class ViewHolder {
        public TextView textView_Title;
        public TextView textView_Description;
        public ImageView imageView_SearchImage;
        public TextView textView_From;
    }
}
