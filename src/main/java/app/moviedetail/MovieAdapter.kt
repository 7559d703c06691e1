/*
 * Fills a RecyclerView with movie search results. Each bind builds the info, genre, cast and
 * playing-at texts from one Movie and wraps each upper-cased match of the search term in an orange
 * font tag. It renders the texts as HTML, loads the picture or a placeholder, and gives the row a
 * MovieTouchListener with its own gesture detector. Rows are recycled, so each bind sets every
 * view's text, visibility, image and touch listener again.
 */
package app.moviedetail

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.jvm.internal.Ref

class MovieAdapter (
        private val movies: ArrayList<Movie>,
        private val currentSearchTerm:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class MovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val movieName = itemView.findViewById<TextView>(ViewIds.movieName)
        val movieInfo = itemView.findViewById<TextView>(ViewIds.movieInfo)
        val movieCasts = itemView.findViewById<TextView>(ViewIds.movieCasts)
        val movieGenre = itemView.findViewById<TextView>(ViewIds.movieGenre)
        val playingAt = itemView.findViewById<TextView>(ViewIds.playingAt)
        val movieImage = itemView.findViewById<RoundedImageView>(ViewIds.movieImage)
        val itemLayout = itemView.findViewById<LinearLayout>(ViewIds.searchFragmentMovieItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movie_search_fragment, parent, false)

        return MovieViewHolder(view)
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hld : MovieViewHolder = holder as MovieViewHolder
        val obj : Movie = movies[position]

        val nameResult:String = obj.title
        var info = ""

        var castsStr = ""

        // A length of "0" is left out, so "120" gives "120 Menit" and "0" adds nothing.
        if(obj.timeLong != "0") {
            info += "${obj.timeLong} Menit"
        }
        if(obj.ageRating != ""){
            // The separator is added only when a length is already there, so a rating alone
            // appears without a leading " | ".
            if(info != ""){
                info += " | "
            }
            info += "${obj.ageRating}"
        }

        var genresStr = ""
        var genres = obj.genres as ArrayList<Map<String, String>>
        var genreNo:Int = 0
        // The check runs before the increment, so indices 0, 1 and 2 are joined: five genres give
        // "A, B, C". An empty list skips the loop.
        while(genreNo != genres.count() && genreNo <= 2 ){
            var genre = genres[genreNo]
            genreNo++
            if(genresStr != ""){
                genresStr += ", "
            }
            genresStr += genre["name"]
        }


        // The genre row is hidden when no genre name was joined, and shown again otherwise,
        // because a recycled view keeps its previous visibility.
        if(genresStr == ""){
            hld.movieGenre?.visibility = View.GONE
        }else{
            hld.movieGenre?.visibility = View.VISIBLE
        }

        var casts = obj.casts as ArrayList<Map<String, String>>
        var castNo:Int = 0
        // Casts use the same limit as genres: at most the first three names, joined with ", ".
        while(castNo != casts.count() && castNo <= 2 ){
            var cast = casts[castNo]
            castNo++
            if(castsStr != ""){
                castsStr += ", "
            }
            castsStr += cast["name"]
        }

        var playingAtCityStr = ""
        // The cinema count is checked first. With no cinemas, isUpcoming equal to 0 picks the
        // not-showing text, and any other value picks the coming-soon text.
        if(obj.playingAtCity > 0){
            playingAtCityStr = "Tayang di " + obj.playingAtCity + " bioskop di kotamu"
        }else if(obj.isUpcoming == 0){
            playingAtCityStr = "Belum/tidak tayang di kotamu"
        }else{
            playingAtCityStr = "Akan segera rilis"
        }

        if(info == ""){
            hld.movieInfo.visibility = View.GONE
        }else{
            hld.movieInfo.visibility = View.VISIBLE
        }

        // The replacement is case-sensitive and matches only the upper-cased term, so searching
        // "bat" marks "BAT" in "BATMAN" but not in "Batman".
        val nameString: String = nameResult.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>${currentSearchTerm.toUpperCase()}</font>")

        // The pipes are coloured after the highlight, so the highlight tags never contain a "|"
        // that this step would rewrite.
        val infoString: String = info.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>${currentSearchTerm.toUpperCase()}</font>").replace("|", "<font color='#3d3b3b'>|</font>")

        val genreString: String = genresStr.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>${currentSearchTerm.toUpperCase()}</font>")

        val castString: String = castsStr.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>${currentSearchTerm.toUpperCase()}</font>")

        // show the texts with the search term highlighted
        hld.movieName?.setText(HtmlCompat.fromHtml(nameString, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        hld.movieInfo?.setText(HtmlCompat.fromHtml(infoString, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)

        hld.movieGenre?.setText(HtmlCompat.fromHtml(genreString, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)

        hld.movieCasts?.setText(HtmlCompat.fromHtml(castString, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)

        hld.playingAt?.setText(playingAtCityStr)

        // load the movie picture, or show the placeholder when there is none
        if(obj.picture != "" && obj.picture != null){
            // The image is drawn without a fade and bypasses Picasso's memory cache, with no
            // callback.
            val request = com.squareup.picasso.Picasso.with(hld.movieImage.context).load(obj.picture)
            request.noFade()
            request.skipMemoryCache()
            request.into(hld.movieImage, null)
        }else{

            // Setting the placeholder also clears any picture a recycled row still shows from an
            // earlier movie.
            hld.movieImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(hld.movieImage.context, R.drawable.category_thumbnail_placeholder))

        }


        // A new detector is made on every bind and passed through Ref.ObjectRef, so the listener
        // reads it through element.
        val gestureDetector = Ref.ObjectRef<GestureDetector>().apply {
            element = GestureDetector(hld.itemLayout.context as MainActivity, TapListener())
        }

        with(hld.itemLayout) {
            // This replaces the listener from the row's earlier bind, so a touch acts on the movie
            // bound now.
            setOnTouchListener(MovieTouchListener(gestureDetector, hld, obj))
        }


    }


}
