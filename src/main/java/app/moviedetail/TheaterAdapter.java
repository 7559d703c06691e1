/*
 * Feeds a RecyclerView with theater rows, each row an untyped map. onCreateViewHolder inflates the
 * row layout into a TheaterViewHolder, which finds its three child views once. onBindViewHolder
 * reads the branch, theater and picture keys at the given position to fill the label and the
 * image, then attaches a click listener. The list is kept as passed and not copied, so later
 * changes to it reach getItemCount and later binds.
 */
package app.moviedetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.mymovie.R;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

public final class TheaterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Map<?, ?>> theaters;

    public TheaterAdapter(ArrayList<Map<?, ?>> theaters)
    {
        this.theaters = theaters;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // The cast holds because onCreateViewHolder in this adapter only creates
        // TheaterViewHolder; any other holder type would throw ClassCastException.
        TheaterViewHolder holder = (TheaterViewHolder)viewHolder;
        TextView locationName = holder.locationName;
        if (locationName != null) {
            // Example: branch Downtown and theater Grand show as Downtown - Grand; a missing key
            // is concatenated as the text null.
            locationName.setText(this.theaters.get(position).get("branch") + " - " + this.theaters.get(position).get("theater"));
        }
        Map<?, ?> theater = this.theaters.get(position);
        // An absent or null picture, or the empty string, takes the fallback drawable. Any other
        // value goes to the loader.
        if (theater.get("picture") != null && !Intrinsics.areEqual(String.valueOf(theater.get("picture")), ""))
        {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(holder.theaterImage.getContext()).load(String.valueOf(theater.get("picture")));
            request.noFade();
            request.skipMemoryCache();
            // noFade shows the image without a fade-in, and skipMemoryCache bypasses Picasso's
            // memory cache. The null callback means the adapter is not told whether the load
            // succeeded or failed.
            request.into(holder.theaterImage, null);
        }
        else
        {
            // Setting the fallback explicitly replaces whatever image a recycled holder showed for
            // an earlier row.
            holder.theaterImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(holder.theaterImage.getContext(), R.drawable.default_image));
        }
        LinearLayout wrapper = holder.getTheaterItemWrapper();
        if (wrapper != null) {
            // The listener receives the position as it was when this row was bound.
            wrapper.setOnClickListener(new LocationClickListener(this, holder, position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theater_location_basic, parent, false);
        return new TheaterViewHolder(view);
    }

    @Override
    public final int getItemCount()
    {
        return this.theaters.size();
    }

    public static final class TheaterViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView locationName;
        public final RoundedImageView theaterImage;
        public final LinearLayout theaterItemWrapper;

        /**
         * Looking the three views up once per holder spares each bind a search through the view
         * tree; a view whose id is missing from the layout is stored as null.
         */
        public TheaterViewHolder(View itemView)
        {
            super(itemView);
            this.locationName = itemView.findViewById(ViewIds.locationName);
            this.theaterImage = itemView.findViewById(ViewIds.theaterImage);
            this.theaterItemWrapper = itemView.findViewById(ViewIds.theaterItemWrapper);
        }

        public final LinearLayout getTheaterItemWrapper()
        {
            return this.theaterItemWrapper;
        }
    }
}
