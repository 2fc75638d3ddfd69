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
 * 筛选栏按钮：文字后面画一个小三角，展开（checked）时朝上并变成主题色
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
        setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.theme : R.color.black));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 三角画在文字右边
        float x = (getWidth() - getPaddingRight() + getLayout().getLineWidth(0)) / 2 + arrow * 1.5f;
        float y = getHeight() / 2f;
        float d = isChecked() ? -arrow / 2 : arrow / 2;
        path.reset();
        path.moveTo(x - arrow, y - d);
        path.lineTo(x + arrow, y - d);
        path.lineTo(x, y + d);
        path.close();
        paint.setColor(getCurrentTextColor());
        canvas.drawPath(path, paint);
    }
}
