/*
 * A frame layout that passes each touch event to a registered drag listener before normal
 * dispatch. The listener sees every touch, even those the child map consumes.
 */
package com.ralreno.newproject.landmeasurementupdated.mapUtils;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapWrapperLayout extends FrameLayout {

    private OnDragListener mOnDragListener;

    public MapWrapperLayout(Context context){
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no listener set, events just dispatch normally.
        if (mOnDragListener!=null){
            mOnDragListener.onDrag(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDragListener{
        public void onDrag(MotionEvent motionEvent);
    }

    public void setOnDragListener(OnDragListener mOnDragListener){
        this.mOnDragListener = mOnDragListener;
    }
}
