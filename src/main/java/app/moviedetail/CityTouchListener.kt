/*
 * Handles touches on one city row: every event goes to the shared gesture detector, and an event
 * it reports as handled makes the activity load that city, while any other event hides the soft
 * keyboard.
 */
package app.moviedetail

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltevex.mymovie.MainActivity
import kotlin.jvm.internal.Ref

class CityTouchListener(
    private val gestureHolder: Ref.ObjectRef<GestureDetector>,
    private val holder: SearchCityAdapter.CityViewHolder,
    private val city: CityList
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event throws here; the city id then goes through toFloat and toInt, so a value
        // such as 12.0 becomes 12.
        if(gestureHolder.element.onTouchEvent(event!!)){
            (holder.itemLayout.context as MainActivity).loadCityData(city.id.toFloat().toInt(), false)
        }else{
            val inputMethodManager:InputMethodManager = (holder.itemLayout.context as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow((holder.itemLayout.context as MainActivity).findViewById<ConstraintLayout>(ViewIds.toolbar_item_container).windowToken,0)

        }
        // Returning true consumes every event, so the row keeps getting the later events of each
        // gesture.
        return true
    }
}
