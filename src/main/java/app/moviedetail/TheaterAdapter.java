package app.moviedetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.mymovie.R;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each row is a map read by key. The list is kept as passed, not copied, and getItemCount reads
 * its size on every call.
 */
public final class TheaterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Map<?, ?>> theaters;

    public TheaterAdapter(ArrayList<Map<?, ?>> paramArrayList)
    {
        this.theaters = paramArrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        // This cast holds because onCreateViewHolder returns only TheaterViewHolder, whatever the
        // view type.
        TheaterViewHolder localTheaterViewHolder = (TheaterViewHolder)paramViewHolder;
        TextView lTextView = localTheaterViewHolder.locationName;
        if (lTextView != null) {
            // A missing branch or theater key is shown as the text null on either side of the
            // dash.
            Object localObject = this.theaters.get(paramInt);
            String str = String.valueOf(((Map)localObject).get("branch"));
            Object localObject2 = this.theaters.get(paramInt);
            lTextView.setText(str + " - " + ((Map)localObject2).get("theater"));
        }
        Object localObject1 = this.theaters.get(paramInt);
        // An absent or null picture, or the empty string, takes the fallback drawable. Any other
        // value goes to the loader.
        if (((Map)localObject1).get("picture") != null && !Intrinsics.areEqual(String.valueOf(((Map)localObject1).get("picture")), ""))
        {
            ImageView localImageView = localTheaterViewHolder.theaterImage;
            com.squareup.picasso.Picasso localImageLoader = com.squareup.picasso.Picasso.with(localImageView.getContext());
            Object localObject3 = this.theaters.get(paramInt);
            String str3 = String.valueOf(((Map)localObject3).get("picture"));
            com.squareup.picasso.RequestCreator localImageRequest = localImageLoader.load(str3);
            localImageRequest.noFade();
            localImageRequest.skipMemoryCache();
            localImageRequest.into(localTheaterViewHolder.theaterImage, null);
        }
        else
        {
            RoundedImageView localRoundedImageView1 = localTheaterViewHolder.theaterImage;
            localRoundedImageView1.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(localRoundedImageView1.getContext(), R.drawable.default_image));
        }
        LinearLayout localLinearLayout = localTheaterViewHolder.getTheaterItemWrapper();
        if (localLinearLayout != null) {
            // The listener keeps the position from this bind. If rows move without a rebind, it
            // still refers to the old index.
            localLinearLayout.setOnClickListener(new LocationClickListener(this, localTheaterViewHolder, paramInt));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed
        // only so the layout params resolve.
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_theater_location_basic, paramViewGroup, false);
        return new TheaterViewHolder(localView);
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

        public TheaterViewHolder(View paramView)
        {
            super(paramView);
            // findViewById returns null when the layout lacks the id. Binding null-checks only
            // locationName and the wrapper.
            this.locationName = paramView.findViewById(ViewIds.locationName);
            this.theaterImage = paramView.findViewById(ViewIds.theaterImage);
            this.theaterItemWrapper = paramView.findViewById(ViewIds.theaterItemWrapper);
        }

        public final LinearLayout getTheaterItemWrapper()
        {
            return this.theaterItemWrapper;
        }
    }
}
