/*
 * Shows a business card's details, taken from the launching intent's extras, along with a preview
 * of the selected card style. Text and a QR image are loaded once in onCreate, while the style
 * label and preview are refreshed on each onResume from the stored "CardStyle" preference. Tapping
 * the style row passes five of the card fields on to BusinessCardStyleActivity, so they must have
 * been read from the extras first.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.SpUtils;

public class CardInformationActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_card_style)
    TextView tvCardStyle;
    @BindView(R.id.img_card_style)
    ImageView imgCardStyle;
    @BindView(R.id.info_phone)
    TextView infoPhone;
    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.info_company)
    TextView infoCompany;
    @BindView(R.id.info_position)
    TextView infoPosition;
    @BindView(R.id.info_address)
    TextView infoAddress;
    @BindView(R.id.info_ewm)
    ImageView infoEwm;
    @BindView(R.id.info_store)
    TextView infoStore;

    /**
     * Kept so the style row's click can forward them; they stay null if the activity started
     * without extras.
     */
    private String phone;
    private String name;
    private String company;
    private String position;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_card_information);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The title text is fixed here, and every other field depends on the extras.
     */
    private void initView() {
        headTitle.setText("名片信息");
        // With no extras the fields stay empty and the kept values stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            name = bundle.getString("name");
            company = bundle.getString("company");
            String store = bundle.getString("store");
            position = bundle.getString("position");
            address = bundle.getString("address");
            // The "wxewm" extra is handed as an image source to GlideUtils along with the QR view
            // and the number 3.
            String infoimg = bundle.getString("wxewm");
            GlideUtils.loadImageViewYJS(this,infoimg, infoEwm, 3);

            infoPhone.setText(phone);
            infoName.setText(name);
            // Drops everything from the first "(" onward: "Acme(Shanghai)" shows as "Acme",
            // "A(b)(c)" as "A", and a name that starts with "(" shows as empty. A name with no "("
            // is shown unchanged.
            String company_name;
            if (company.contains("(")) {
                company_name = company.substring(0, company.indexOf("("));
            } else {
                company_name = company;
            }
            infoCompany.setText(company_name);
            infoStore.setText(store);
            infoPosition.setText(position);
            infoAddress.setText(address);
        }

    }

    /**
     * Reading the style here instead of in onCreate means a value saved while this screen was in
     * the background is shown when it comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to style 1 when nothing has been stored.
        int CardStyle = SpUtils.getInt(CardInformationActivity.this, "CardStyle", 1);
        setView(CardStyle);
    }

    @OnClick({R.id.head_back, R.id.card_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;
            // Store and the QR image are not forwarded, only phone, name, company, position and
            // address.
            case R.id.card_style:
                Bundle bundle = new Bundle();
                bundle.putString("phone",phone);
                bundle.putString("name",name);
                bundle.putString("company",company);
                bundle.putString("position",position);
                bundle.putString("address",address);
                goToActivity(BusinessCardStyleActivity.class, bundle);
                break;
        }
    }

    /**
     * 显示名片样式
     */
    private void setView(int num) {
        // Maps the values 1 to 5 to a label and a preview image; any other value matches no case
        // and leaves the previous label and image as they were.
        switch (num) {
            case 1:
                tvCardStyle.setText("大气版");
                GlideUtils.loadImageView(this, R.mipmap.card_style1, imgCardStyle);
                break;
            case 2:
                tvCardStyle.setText("商务版");
                GlideUtils.loadImageView(this, R.mipmap.card_style2, imgCardStyle);
                break;
            case 3:
                tvCardStyle.setText("黑金版");
                GlideUtils.loadImageView(this, R.mipmap.card_style3, imgCardStyle);
                break;
            case 4:
                tvCardStyle.setText("仰望版");
                GlideUtils.loadImageView(this, R.mipmap.card_style4, imgCardStyle);
                break;
            case 5:
                tvCardStyle.setText("简约版");
                GlideUtils.loadImageView(this, R.mipmap.card_style5, imgCardStyle);
                break;
        }
    }
}
