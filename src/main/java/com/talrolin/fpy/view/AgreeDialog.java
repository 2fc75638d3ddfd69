/*
 * Shows a privacy-consent dialog whose body text holds two tappable spans, each opening a web
 * page, and records the user's answer. Agreeing stores true under "isAgree", runs the optional
 * AgreeClick callback, then dismisses. Disagreeing stores false, dismisses and hands off to the
 * DisagreeDialog passed to the constructor. All views and listeners are built in initView from
 * onCreate, so nothing exists until the dialog is first shown.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.utils.SpUtils;

public class AgreeDialog extends Dialog {

    private Context context;
    /**
     * Optional; the agree button checks it for null before calling sure(), so the dialog also
     * works with no callback set.
     */
    public AgreeClick agreeClick;
    private DisagreeDialog disagreeDialog;

    public void setAgreeClick(AgreeClick agreeClick) {
        this.agreeClick = agreeClick;
    }

    /**
     * disagreeDialog must be non-null, because the disagree button calls showDialog on it without
     * a check.
     */
    public AgreeDialog(Context context,DisagreeDialog disagreeDialog) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.disagreeDialog = disagreeDialog;
    }

    public interface AgreeClick {
        void sure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_agree, null);
        TextView tvContent = view.findViewById(R.id.dialog_content);
        TextView tvAgree = view.findViewById(R.id.dialog_agree);
        TextView tvDisagree = view.findViewById(R.id.dialog_disagree);

        setContentView(view);
        // Together with the next line, this blocks the back key and outside taps, so the only ways
        // to close the dialog are the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString sp = new SpannableString("亲爱的法拍管家用户：\n"
                + "感谢您使用法拍管家！我们非常重视您的个人信息和隐私安全。为了更好地保障您的个人权益，在您使用我们的产品前，请您务必认真阅读并透彻理解《隐私政策》、《用户协议》的全部内容，特别是以粗体/粗体下划 线标识的条款，您应重点阅读，在您确认充分理解、同意并接受全部条款后开始使用我们的产品和服务。我们会严格按照政策内容使用和保护您的个人信息，感谢您的信任。如对政策内容有任何疑问、意见或建议，您可通过法拍管家的各种联系方式与我们联系。如您同意，请点击“同意”开始接受我们的服务。");
        // The ranges 77–83 and 84–90 are fixed character offsets into the literal text above. Any
        // change to the wording must move them too, or the clickable and coloured regions cover
        // the wrong characters.
        sp.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored "PolicyUrl" value, falling back to an empty string, and opens
                // it under the title 隐私政策.
                goToWeb(SpUtils.getString(context, "PolicyUrl", SpUtils.getString(context, "PolicyUrl", "")), "隐私政策");
            }
        }), 77, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme));
        sp.setSpan(fcs1, 77, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWeb(SpUtils.getString(context, "AgreementUrl", ""), "用户协议");
            }
        }), 84, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme));
        sp.setSpan(fcs2, 84, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(sp);
        tvContent.setText(builder);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // both spans would be inert text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the pressed span from flashing a background colour.
        tvContent.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before sure() runs, so code in the callback already reads
                // isAgree as true.
                SpUtils.saveBoolean(true, context, "isAgree");
                if (agreeClick != null) {
                    agreeClick.sure();
                }
                dismiss();
            }
        });

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved and this dialog dismissed before the DisagreeDialog is shown
                // with the same context.
                SpUtils.saveBoolean(false, context, "isAgree");
                dismiss();
                disagreeDialog.showDialog(context);
            }
        });

        Window dialogWindow = getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Multiplying before dividing keeps integer precision. For example, 1080 px × 8 = 8640,
        // and 8640 / 10 = 864 px, which is 80% of the screen width.
        lp.width = d.widthPixels * 8 / 10; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Starts BaseWebActivity with the extras "url" and "title". The context passed to the
     * constructor must be able to start activities.
     */
    private void goToWeb(String url, String titl) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", titl);
        context.startActivity(intent);
    }

    /**
     * Adapts a plain View.OnClickListener into a span. updateDrawState paints the span in the
     * paint's link colour and removes the default underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
