/*
 * A filter-bar button that draws a small triangle after its text, pointing down normally and up
 * when selected. The setChecked and setSelected overrides recolour the text: theme colour when
 * either state is on, black otherwise. The triangle uses the current text colour. A right padding
 * of three arrow sizes shifts the centred text left to leave room for the triangle.
 */
package com.talrolin.fpy.view.DropDownMenu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.talrolin.fpy.R;

/**
 * 筛选栏按钮：文字后面画一个小三角。展开（selected）时三角朝上；展开或有筛选（checked）时用主题色
 */
public class DropdownButton extends AppCompatCheckedTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrow;

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrow = getResources().getDisplayMetrics().density * 4;
        setGravity(Gravity.CENTER);
        setPadding(0, 0, (int) (arrow * 3), 0);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        setTextColor(ContextCompat.getColor(getContext(), isChecked() || isSelected() ? R.color.theme : R.color.black));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 三角画在文字右边
        float x = (getWidth() - getPaddingRight() + getLayout().getLineWidth(0)) / 2 + arrow * 1.5f;
        float y = getHeight() / 2f;
        // With d positive, the base is above centre and the tip below, so the triangle points
        // down; selected negates d so it points up.
        float d = isSelected() ? -arrow / 2 : arrow / 2;
        path.reset();
        path.moveTo(x - arrow, y - d);
        path.lineTo(x + arrow, y - d);
        path.lineTo(x, y + d);
        path.close();
        paint.setColor(getCurrentTextColor());
        canvas.drawPath(path, paint);
    }
}
