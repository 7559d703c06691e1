/*
 * Handles touches on a search result row. When the gesture detector reports the event as handled,
 * the branch's id opens its theater detail. Otherwise the soft keyboard is hidden using the
 * toolbar container's window token.
 */
package app.moviedetail

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import kotlin.jvm.internal.Ref

class TheaterTouchListener (private val gestureDetectorRef: Ref.ObjectRef<GestureDetector>,private val holder: TheaterSearchAdapter.BranchViewHolder,private val branch: Map<*,*>) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        var imm: InputMethodManager
        // The id is parsed through Float, so text such as "7.0" becomes 7.
        if (gestureDetectorRef.element.onTouchEvent(event)) {
            (holder.searchFragmentTheaterLocationItem.context as MainActivity).showTheaterDetail(branch["id"].toString().toFloat().toInt())
        }else{
            imm = (holder.searchFragmentTheaterLocationItem.context as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow((holder.searchFragmentTheaterLocationItem.context as MainActivity).findViewById<ConstraintLayout>(R.id.toolbar_item_container).windowToken, 0)
        }
        // Returning true consumes every event, so the row keeps receiving the rest of each
        // gesture.
        return true
    }
}
