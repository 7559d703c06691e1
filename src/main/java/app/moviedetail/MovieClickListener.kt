/*
 * Opens the movie detail, by id, for the tapped row of MovieBasicAdapter.
 */
package app.moviedetail

import android.view.View
import com.meltevex.mymovie.MainActivity

/**
 * Opens the movie at the position captured when MovieBasicAdapter bound the row.
 */
class MovieClickListener(private val adapter: MovieBasicAdapter, private val holder: MovieBasicAdapter.MovieBasicHolder, private val position: Int) : View.OnClickListener {
    /**
     * The movie is read from adapter.movies at tap time, not at bind time.
     */
    override fun onClick(view: View?) {
        (holder.container.context as MainActivity).showMovieDetail(adapter.movies[position].id)
    }
}
