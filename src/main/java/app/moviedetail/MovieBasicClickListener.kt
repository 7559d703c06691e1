/*
 * Opens the movie detail, by id, for the tapped grid cell, through the MainActivity hosting it.
 */
package app.moviedetail

import android.view.View
import com.meltevex.mymovie.MainActivity

/**
 * Opens the movie at the position captured when MovieGridAdapter bound the cell.
 */
class MovieBasicClickListener(private val adapter: MovieGridAdapter, private val holder: MovieGridAdapter.MovieGridHolder, private val position: Int) : View.OnClickListener {
    /**
     * Throws if the view's context is not a MainActivity.
     */
    override fun onClick(view: View?) {
        (holder.container.context as MainActivity).showMovieDetail(adapter.movies[position].id)
    }
}
