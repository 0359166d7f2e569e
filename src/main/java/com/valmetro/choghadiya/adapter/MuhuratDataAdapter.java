/*
 * Turns a list of Muhurata items into card rows for a list view. Each row is inflated from one
 * layout, tinted with the item's background colour, and filled with the item's label and details
 * text. It also shows at most one of three marker images. Because getItemViewType returns the
 * position and getViewTypeCount returns the item count, every position is its own view type, so a
 * recycled row is only handed back for the same position.
 */
package com.valmetro.choghadiya.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmetro.choghadiya.R;
import com.valmetro.choghadiya.classes.Muhurata;

import java.util.ArrayList;

public class MuhuratDataAdapter extends ArrayAdapter<Muhurata> {
    public Context mcontext;
    public ArrayList<Muhurata> dataList;


    public MuhuratDataAdapter(Context context, ArrayList<Muhurata> list) {
        super(context, 0, list);
        mcontext = context;
        dataList = list;
    }

    /**
     * Returning the item count gives each position a distinct type: with 8 items there are 8
     * types, numbered 0 to 7 by getItemViewType.
     */
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Muhurata currentData = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.muhurataview, parent, false);
        }

        TextView muhuratLabelView = convertView.findViewById(R.id.muhuratLabel);
        TextView muhuratDetailsView = convertView.findViewById(R.id.muhuratDetails);
        CardView muhuratContainerView = convertView.findViewById(R.id.muhuratContainer);
        ImageView muhuratAuspicious = convertView.findViewById(R.id.imgAuspicious);
        ImageView muhuratVeryAuspicious = convertView.findViewById(R.id.imgVeryAuspicious);
        ImageView muhuratInauspicious = convertView.findViewById(R.id.imgInauspicious);



        // All three markers are hidden before one is picked, so a reused row never keeps a marker
        // from an earlier bind.
        muhuratAuspicious.setVisibility(View.GONE);
        muhuratVeryAuspicious.setVisibility(View.GONE);
        muhuratInauspicious.setVisibility(View.GONE);


        // An empty colour string leaves the card's current background; any other value goes to
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        if (!currentData.containerBG.equals(""))
            muhuratContainerView.setCardBackgroundColor(Color.parseColor(currentData.containerBG));

        muhuratLabelView.setText(currentData.muhurataLabel);
        muhuratDetailsView.setText(currentData.muhurataDetails);

        // The flags are tested in order, so auspicious beats very auspicious, which beats
        // inauspicious; with none set, all three stay hidden.
        if (currentData.showImgAuspicious) muhuratAuspicious.setVisibility(View.VISIBLE);
        else if (currentData.showImgVeryAuspicious) muhuratVeryAuspicious.setVisibility(View.VISIBLE);
        else if (currentData.showImgInauspicious) muhuratInauspicious.setVisibility(View.VISIBLE);


        return convertView;
    }

}
