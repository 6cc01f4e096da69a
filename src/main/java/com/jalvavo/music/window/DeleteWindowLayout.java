/*
 * A view inflated from its own layout that starts hidden and can be shown, hidden, or switched
 * between a delete background and a normal background.
 */
package com.jalvavo.music.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;

public class DeleteWindowLayout extends RelativeLayout {

    private View backView;
    
    public DeleteWindowLayout(Context context) {
        this(context, null);
    }

    public DeleteWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.window_delete_layout,this);
        backView = findViewById(R.id.background_layout);
        // Starts as GONE, so the view shows nothing until show is called.
        hide();
    }

    public void show(){
        // Only a GONE view is made visible. An INVISIBLE one stays invisible.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void setBackDelete(){
        backView.setBackgroundResource(R.drawable.icon_delete_window_delete);
    }

    public void setBackNormal(){
        backView.setBackgroundResource(R.drawable.icon_delete_window_normal);
    }
}
