/*
 * Shows a real-estate agent's own business card and profile, loaded from the server, and keeps it
 * current. The outer initView binds the views, registers for EventBus events, sets up the tag
 * list, the pull-to-refresh and the house adapter, and then calls getCardInfo(1). That call shows
 * a loading dialog. Later reloads come from pull-to-refresh, from onResume when the SpUtils flag
 * "isOperating" is set, and from refresh events, and they all use getCardInfo(2). A successful
 * response fills the string fields, saves the head image and template id through SpUtils, and then
 * redraws the card with setView and the profile sections with setViewData. Click actions stay
 * blocked until a load has set agentId.
 */
package com.talrolin.fpy.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.CardInformationActivity;
import com.talrolin.fpy.activity.CardPosterActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.MyDescribeActivity;
import com.talrolin.fpy.activity.MyEducationActivity;
import com.talrolin.fpy.activity.MyFollowActivity;
import com.talrolin.fpy.activity.MyHometownActivity;
import com.talrolin.fpy.activity.MyLabelActivity;
import com.talrolin.fpy.activity.MyPhotoActivity;
import com.talrolin.fpy.activity.MyRecordingActivity;
import com.talrolin.fpy.activity.PlayActivity;
import com.talrolin.fpy.activity.tab.Fragment5;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.BusinessCardInformation;
import com.talrolin.fpy.model.EventbusBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.OvalImageView;
import com.talrolin.fpy.view.OvalImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the nine-photo layout delegate so taps on the photo grid reach this fragment; only
 * the plain item tap does anything.
 */
public class FragmentBusinessCard extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Pull-to-refresh container; both the success and the error handler of getCardInfo end its
     * refresh animation.
     */
    @BindView(R.id.card_refresh)
    SmartRefreshLayout cardRefresh;
    /**
     * Photo grid fed from photoList; it is hidden and relNoPhoto is shown instead when the server
     * returns no photos.
     */
    @BindView(R.id.bg_photos)
    BGASortableNinePhotoLayout bgPhotos;
    @BindView(R.id.card1_head)
    OvalImageView card1Head;
    @BindView(R.id.card1_name)
    TextView card1Name;
    @BindView(R.id.card1_phone)
    TextView card1Phone;
    @BindView(R.id.card1_position)
    TextView card1Position;
    /**
     * One of five template containers (linerCard1 to linerCard5); setView makes exactly one of
     * them visible for a style from 1 to 5.
     */
    @BindView(R.id.liner_card1)
    LinearLayout linerCard1;
    @BindView(R.id.card2_head)
    OvalImageView2 card2Head;
    @BindView(R.id.card2_name)
    TextView card2Name;
    @BindView(R.id.card2_phone)
    TextView card2Phone;
    @BindView(R.id.card2_position)
    TextView card2Position;
    @BindView(R.id.card2_company)
    TextView card2Company;
    @BindView(R.id.card2_address)
    TextView card2Address;
    @BindView(R.id.liner_card2)
    LinearLayout linerCard2;
    @BindView(R.id.card3_head)
    NiceImageView card3Head;
    @BindView(R.id.card3_name)
    TextView card3Name;
    @BindView(R.id.card3_phone)
    TextView card3Phone;
    @BindView(R.id.card3_position)
    TextView card3Position;
    @BindView(R.id.card3_address)
    TextView card3Address;
    @BindView(R.id.card3_company)
    TextView card3Company;
    @BindView(R.id.liner_card3)
    RelativeLayout linerCard3;
    @BindView(R.id.card4_head)
    NiceImageView card4Head;
    @BindView(R.id.card4_name)
    TextView card4Name;
    @BindView(R.id.card4_phone)
    TextView card4Phone;
    @BindView(R.id.card4_position)
    TextView card4Position;
    @BindView(R.id.card4_address)
    TextView card4Address;
    @BindView(R.id.card4_company)
    TextView card4Company;
    /**
     * Shown together with relVoice only when both a voice intro and its duration are present.
     */
    @BindView(R.id.voice_head)
    ImageView voiceHead;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.rel_voice)
    RelativeLayout relVoice;
    @BindView(R.id.liner_card4)
    RelativeLayout linerCard4;
    @BindView(R.id.card5_head)
    CircleImageView card5Head;
    @BindView(R.id.card5_name)
    TextView card5Name;
    @BindView(R.id.card5_phone)
    TextView card5Phone;
    @BindView(R.id.card5_position)
    TextView card5Position;
    @BindView(R.id.card5_address)
    TextView card5Address;
    @BindView(R.id.card5_company)
    TextView card5Company;
    @BindView(R.id.liner_card5)
    RelativeLayout linerCard5;
    /**
     * The whole card area; for sharing it is rendered into JPEG bytes by createBitmapFromView.
     */
    @BindView(R.id.rel_card)
    RelativeLayout relCard;
    /**
     * Recommended-house list backed by houseBeanList; hidden when the response has no houses.
     */
    @BindView(R.id.card_recycle_house)
    RecyclerView cardRecycleHouse;
    @BindView(R.id.house_more)
    TextView houseMore;
    /**
     * Placeholder shown in place of the house list when it is empty; tapping it calls callback
     * with 1.
     */
    @BindView(R.id.card_no_house)
    LinearLayout cardNoHouse;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.rel_no_photo)
    RelativeLayout relNoPhoto;
    @BindView(R.id.add_my_hometown)
    TextView addMyHometown;
    @BindView(R.id.my_hometown)
    TextView myHometown;
    @BindView(R.id.add_my_education)
    TextView addMyEducation;
    @BindView(R.id.my_education)
    TextView myEducation;
    @BindView(R.id.add_my_describe)
    TextView addMyDescribe;
    @BindView(R.id.my_describe)
    TextView myDescribe;
    @BindView(R.id.add_my_recording)
    TextView addMyRecording;
    @BindView(R.id.add_my_label)
    TextView addMyLabel;
    /**
     * Tag flow whose adapter holds listLabel by reference, so setViewData only needs onChanged to
     * redraw after the list is refilled.
     */
    @BindView(R.id.my_label)
    TagFlowLayout myLabel;
    @BindView(R.id.share_bp1)
    RelativeLayout shareBp1;
    @BindView(R.id.share_bp2)
    RelativeLayout shareBp2;
    /**
     * Released in onDestroy; the bound view fields must not be used after that.
     */
    Unbinder unbinder;
    /**
     * Set by the host through setCallback; it may be null, and the only use checks for that.
     */
    public Fragment5.Callback callback;
    /**
     * Head image URL; it is re-read from SpUtils key "userHead" in onResume and after each load,
     * and an empty value makes every template load the default head drawable.
     */
    private String path = "";//用户头像
    private String phone = "";//用户手机号
    private String name = "";//用户名
    private String position = "";//用户岗位
    private String hometown = "";//用户家乡
    private String education = "";//用户学历
    private String voice = "";//语音介绍
    /**
     * Filled with String.valueOf of the server value, so after a load it holds that value's text
     * form.
     */
    private String voice_time = "";//语音时长
    private String describe = "";//个人描述
    /**
     * Company name, with the shop name appended in parentheses when there is one; the share text
     * cuts it back at the first "(".
     */
    private String company = "";//公司
    private String store = "";//门店
    private String address = "";//地址
    private String wxewm = "";//微信二维码链接
    private String videoUrl = "";//视频链接
    /**
     * The hometown text is rebuilt only when this code is non-empty.
     */
    private String cityCodeHometown = "";//家乡城市code
    private CommonAdapter adapter;
    /**
     * The same list object is held by the tag adapter and sent to MyLabelActivity, so it is always
     * cleared and refilled in place and never replaced. The cast to ArrayList when it is put in a
     * bundle holds because it is created as one.
     */
    private List<String> listLabel = new ArrayList<>();
    /**
     * Backing list of the house adapter, cleared and refilled in place for the same reason as
     * listLabel.
     */
    private List<BusinessCardInformation.DataBean.RecommendHouseBean> houseBeanList = new ArrayList<>();
    /**
     * Created as an ArrayList, which is why it can be cast for the photo grid and for the bundle
     * sent to MyPhotoActivity.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Zero means no card has loaded yet; onViewClicked refuses every action and asks for a refresh
     * while it is zero.
     */
    private int agentId = 0;
    /**
     * Receives the same server value as wxewm; it is passed only to CardPosterActivity.
     */
    private String setWechat_code;//经纪人微信二维码

    /**
     * Lets the host receive the request made from the empty-house placeholder.
     */
    public void setCallback(Fragment5.Callback callback) {
        this.callback = callback;
    }

    /**
     * The order of steps matters. ButterKnife must bind first because the private initView and
     * initAdapter use bound views. The first load (type 1) starts only after the adapter exists,
     * because its success handler notifies that adapter.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_card, container, false);
        //1、绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        //2、注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initAdapter();
        getCardInfo(1);
        return view;
    }


    /**
     * Wires the grid delegate, the tag adapter and the refresh header and listener; it needs the
     * views already bound.
     */
    private void initView() {
        bgPhotos.setDelegate(this);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // Each tag is inflated from item_label into a TextView that shows the label text; the
        // adapter reads listLabel live each time it is redrawn.
        myLabel.setAdapter(new TagAdapter<String>(listLabel) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_label, myLabel, false);
                tv.setText(s);
                return tv;
            }
        });
        cardRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        // A pull reloads with type 2, so no loading dialog is shown; the response handlers call
        // finishRefresh.
        cardRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCardInfo(2);
            }
        });
    }

    /**
     * Builds the house list adapter over houseBeanList and sets a layout manager that does not
     * scroll. Taps on a row and on its image lead to the same checks.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<BusinessCardInformation.DataBean.RecommendHouseBean>(houseBeanList, R.layout.item_card_follow, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, final BusinessCardInformation.DataBean.RecommendHouseBean item) {
                ViewHolder hd = (ViewHolder) holder;
                // Chooses which included layout a row shows. An is_shelf of "1" shows
                // includeNotSelves, any other non-empty value such as "0" shows includeSelves, and
                // an empty or null value falls back to includeNotSelves. setView first points the
                // holder's fields at the chosen include, so the text and image set below land in
                // the visible one.
                if (!TextUtils.isEmpty(item.getIs_shelf())) {
                    if (item.getIs_shelf().equals("1")) {
                        hd.setView(hd.includeNotSelves);
                        hd.includeNotSelves.setVisibility(View.VISIBLE);
                        hd.includeSelves.setVisibility(View.GONE);
                    } else {
                        hd.setView(hd.includeSelves);
                        hd.includeNotSelves.setVisibility(View.GONE);
                        hd.includeSelves.setVisibility(View.VISIBLE);
                    }
                } else {
                    hd.setView(hd.includeNotSelves);
                    hd.includeNotSelves.setVisibility(View.VISIBLE);
                    hd.includeSelves.setVisibility(View.GONE);
                }
                GlideUtils.loadImageViewYuanJ(getActivity(), item.getCover(), hd.itemImage, 5);
                hd.itemTitle.setText(item.getName());
                hd.itemPrice.setText(OftenUtils.isNull(item.getInitial_price(), item.getInitial_price_unit()));
                // The end time is followed by the localized end suffix string.
                hd.itemEndTime.setText(item.getEnd_time() + getString(R.string.end));
                // The description row is hidden when the text is empty, so empty descriptions
                // leave no blank gap.
                if (item.getDesc().isEmpty()){
                    hd.itemDescribe.setVisibility(View.GONE);
                }else {
                    hd.itemDescribe.setVisibility(View.VISIBLE);
                    hd.itemDescribe.setText(item.getDesc());
                }
                // The image gets its own listener so a tap on it behaves like a tap on the row.
                // is_shelf "0" only shows a toast, and any other value opens HouseDetailsActivity
                // with the house id as a string under "id".
                hd.itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getIs_shelf()) && item.getIs_shelf().equals("0")) {
                            showToast("当前房源已下架");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf(houseBeanList.get(position).getHouse_id()));
                            goToActivity(HouseDetailsActivity.class, bundle);
                        }
                    }
                });
            }

        };
        // Vertical scrolling is turned off in the list itself, so it does not scroll its rows on
        // its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        cardRecycleHouse.setLayoutManager(layoutManager);
        cardRecycleHouse.setAdapter(adapter);
        // Row tap: the same rule as the image tap. An is_shelf of exactly "0" shows a toast, and
        // everything else, including an empty value, opens the details page for that position.
        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!TextUtils.isEmpty(houseBeanList.get(position).getIs_shelf()) && houseBeanList.get(position).getIs_shelf().equals("0")) {
                    showToast("当前房源已下架");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(houseBeanList.get(position).getHouse_id()));
                    goToActivity(HouseDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Row holder whose views are first bound by ButterKnife and then re-pointed by setView into
     * one of the two includes.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.include_selves)
        View includeSelves;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_end_time)
        TextView itemEndTime;
        @BindView(R.id.item_describe)
        TextView itemDescribe;
        @BindView(R.id.include_not_selves)
        View includeNotSelves;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Re-resolves the five content views inside the given include, so later writes go to that
         * include's copies. includeSelves and includeNotSelves themselves keep their bound
         * references.
         */
        private void setView(View view) {
            itemTitle = (TextView) view.findViewById(R.id.item_title);
            itemImage = (ImageView) view.findViewById(R.id.item_image);
            itemPrice = (TextView) view.findViewById(R.id.item_price);
            itemEndTime = (TextView) view.findViewById(R.id.item_end_time);
            itemDescribe = (TextView) view.findViewById(R.id.item_describe);
        }
    }

    static class ViewHolderPhoto extends CommonViewHolder {
        @BindView(R.id.photo_src)
        ImageView photoSrc;

        ViewHolderPhoto(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * No-op: this grid is only for display here, so adding photos is handled elsewhere.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    /**
     * No-op, since photos are not deleted from this screen.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    /**
     * Opens the preview screen. With one photo the preview gets just that path. With more than one
     * it gets the full list, opened at the tapped index: tapping index 2 of 5 opens the list at
     * the third photo. With zero photos the intent is built without any photo.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
        if (bgPhotos.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(bgPhotos.getData().get(position));
        } else if (bgPhotos.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(bgPhotos.getData())// 当前预览的图片路径集合
                    .currentPosition(position);// 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * No-op; reordering in the grid is not saved.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * A set "isOperating" flag triggers a silent reload. Then the head path and template id are
     * read back from SpUtils, so a template chosen elsewhere shows at once with the text fields as
     * they stand (empty strings before the first load). Style 1 is the default.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getBoolean(getContext(), "isOperating", false)) {
            getCardInfo(2);
        }
        path = SpUtils.getString(getActivity(), "userHead", "");
        int style = SpUtils.getInt(getActivity(), "CardStyle", 1);
        setView(style);
    }

    /**
     * All listed ids share this handler. It checks the network first, then agentId, and then
     * branches by id, filling one shared bundle for the target screen.
     */
    @OnClick({R.id.house_more, R.id.card_no_house, R.id.card_information, R.id.card_poster,
            R.id.share_card, R.id.liner_my_hometown, R.id.liner_my_education, R.id.liner_my_label,
            R.id.add_my_photos, R.id.add_my_photo, R.id.liner_my_voice, R.id.liner_my_describe, R.id.play_video})
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        if (OftenUtils.isNetworkAvailable(getActivity())) {
            if (agentId != 0) {
                switch (v.getId()) {
                    // Builds the share text from company, position and name. For company
                    // "Alpha(North)" only "Alpha" is used. The local name variable hides the
                    // field, which is why the field is read as this.name. The card image is
                    // captured before the share call and passed to it as bytes.
                    case R.id.share_card:
                        String content = "";
                        byte[] data = createBitmapFromView(relCard);
                        if (company.contains("(")) {
                            String name = company.substring(0, company.indexOf("("));
                            content = "你好，我是" + name + "的" + position + this.name + "。这是我的名片请惠存";
                        } else {
                            content = "你好，我是" + company + "的" + position + this.name + "。这是我的名片请惠存";
                        }
                        ShareUtils.shareCard(getActivity(), String.valueOf(agentId), content, data);
                        break;
                    case R.id.card_information:
                        bundle.putString("phone", phone);
                        bundle.putString("name", name);
                        bundle.putString("company", company);
                        bundle.putString("store", store);
                        bundle.putString("position", position);
                        bundle.putString("address", address);
                        bundle.putString("wxewm", wxewm);
                        goToActivity(CardInformationActivity.class, bundle);
                        break;
                    // Passes 1 to the host callback when one is set; nothing happens otherwise.
                    case R.id.card_no_house:
                        if (callback != null) {
                            callback.callback(1);
                        }
                        break;
                    case R.id.card_poster:
                        bundle.putString("phone", phone);
                        bundle.putString("name", name);
                        bundle.putString("company", company);
                        bundle.putString("position", position);
                        bundle.putString("address", address);
                        bundle.putInt("agentId", agentId);
                        bundle.putString("setWechat_code", setWechat_code);
                        goToActivity(CardPosterActivity.class, bundle);
                        break;
                    case R.id.house_more:
                        goToActivity(MyFollowActivity.class);
                        break;
                    case R.id.liner_my_hometown:
                        bundle.putString("hometown", hometown);
                        bundle.putString("cityCode", cityCodeHometown);
                        goToActivity(MyHometownActivity.class, bundle);
                        break;
                    case R.id.liner_my_education:
                        goToActivity(MyEducationActivity.class);
                        break;
                    case R.id.liner_my_describe:
                        bundle.putString("describe", describe);
                        goToActivity(MyDescribeActivity.class, bundle);
                        break;
                    // Both photo entry points open the same editor with the current photo list.
                    case R.id.add_my_photo:
                    case R.id.add_my_photos:
                        bundle.putStringArrayList("myPhoto", (ArrayList<String>) photoList);
                        goToActivity(MyPhotoActivity.class, bundle);
                        break;
                    case R.id.liner_my_label:
                        bundle.putStringArrayList("myLabel", (ArrayList<String>) listLabel);
                        goToActivity(MyLabelActivity.class, bundle);
                        break;
                    case R.id.liner_my_voice:
                        goToActivity(MyRecordingActivity.class);
                        break;
                    // Opens the player only when a video URL was loaded; otherwise the tap is
                    // ignored.
                    case R.id.play_video:
                        if (!videoUrl.isEmpty()) {
                            bundle.putString("url", videoUrl);
                            bundle.putString("title", "我的视频");
                            bundle.putInt("type", 2);
                            goToActivity(PlayActivity.class, bundle);
                        }
                        break;
                }
            } else {
                showToast("请刷新数据");
            }
        } else {
            showToast(getString(R.string.net_error));
        }
    }

    /**
     * Copies the view's drawing cache into a new bitmap before the cache is destroyed and caching
     * is turned off. The copy is scaled by OftenUtils.compressScale and then encoded as JPEG at
     * quality 100 into a byte array.
     */
    public static byte[] createBitmapFromView(View view) {
        byte[] byteArray = null;
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1024 * 1024);
        Bitmap drawingCache = view.getDrawingCache();
        if (null != drawingCache && !drawingCache.isRecycled()) {
            bitmap = Bitmap.createBitmap(drawingCache);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        bitmap = OftenUtils.compressScale(bitmap);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byteArray = baos.toByteArray();

        return byteArray;
    }

    /**
     * Shows the container for the given template and fills its fields. Template 1 gets only name,
     * phone and position, while 2 to 5 also get company and address. Values outside 1 to 5 change
     * nothing. Each template loads the head from path, or the default drawable when path is empty.
     */
    private void setView(int style) {
        switch (style) {
            case 1:
                linerCard1.setVisibility(View.VISIBLE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.GONE);
                if (path.isEmpty()) {
                    GlideUtils.loadImageView(getActivity(), R.mipmap.default_card_head, card1Head);
                } else {
                    GlideUtils.loadImageViewS(getActivity(), path, card1Head);
                }

                card1Name.setText(name);
                card1Phone.setText(phone);
                card1Position.setText(position);
                break;
            case 2:
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.VISIBLE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.GONE);
                if (path.isEmpty()) {
                    GlideUtils.loadImageView(getActivity(), R.mipmap.default_card_head, card2Head);
                } else {
                    GlideUtils.loadImageViewS(getActivity(), path, card2Head);
                }
                card2Name.setText(name);
                card2Phone.setText(phone);
                card2Position.setText(position);
                card2Address.setText(address);
                card2Company.setText(company);
                break;
            case 3:
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.VISIBLE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.GONE);
                if (path.isEmpty()) {
                    GlideUtils.loadImageViewYJ(getActivity(), R.mipmap.default_card_head, card3Head, 3);
                } else {
                    GlideUtils.loadImageViewYJS(getActivity(), path, card3Head, 3);
                }
                card3Name.setText(name);
                card3Phone.setText(phone);
                card3Position.setText(position);
                card3Address.setText(address);
                card3Company.setText(company);
                break;
            case 4:
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.VISIBLE);
                linerCard5.setVisibility(View.GONE);
                if (path.isEmpty()) {
                    GlideUtils.loadImageViewYJ(getActivity(), R.mipmap.default_card_head, card4Head, 5);
                } else {
                    GlideUtils.loadImageViewYJS(getActivity(), path, card4Head, 5);
                }
                card4Name.setText(name);
                card4Phone.setText(phone);
                card4Position.setText(position);
                card4Address.setText(address);
                card4Company.setText(company);
                break;
            case 5:
                linerCard1.setVisibility(View.GONE);
                linerCard2.setVisibility(View.GONE);
                linerCard3.setVisibility(View.GONE);
                linerCard4.setVisibility(View.GONE);
                linerCard5.setVisibility(View.VISIBLE);
                if (path.isEmpty()) {
                    GlideUtils.loadImageView(getActivity(), R.mipmap.default_card_head, card5Head);
                } else {
                    GlideUtils.loadImageViewS(getActivity(), path, card5Head);
                }
                card5Name.setText(name);
                card5Phone.setText(phone);
                card5Position.setText(position);
                card5Address.setText(address);
                card5Company.setText(company);
                break;
        }
    }

    /**
     * Type 1 is the first load and shows a loading dialog; type 2 is a silent reload that reports
     * errors as toasts. The request body is built from an empty parameter map.
     */
    private void getCardInfo(final int type) {
        if (type == 1) {
            showLoading(R.string.loading);
        }
        Map<String, String> para = new HashMap<String, String>();
        BaseRequestEntity requestEntity = BaseRequestEntity.newInstance(getContext());
        // Handles the reply; because of observeOn in the request chain, its callbacks run on the
        // main thread and may touch views.
        BaseObserver1<BusinessCardInformation.DataBean> observer = new BaseObserver1<BusinessCardInformation.DataBean>(getContext()) {
            @Override
            public void onSuccess(MReponse<BusinessCardInformation.DataBean> mReponse) {
                mReponse.setClassOfT(BusinessCardInformation.DataBean.class);
                if (type == 1) {
                    hideLoadingSleep();
                }
                //如果有刷新则结束本次刷新
                cardRefresh.finishRefresh(true);

                // The whole card state is overwritten from this response before anything is
                // redrawn, so setView and setViewData below see the new values.
                BusinessCardInformation.DataBean bean = mReponse.getData();
                //经纪人id
                agentId = mReponse.getData().getCard().getAgent_id();
                //名片姓名
                name = mReponse.getData().getCard().getName();
                setWechat_code = mReponse.getData().getCard().getWechat_code();
                //名片头像
                SpUtils.saveString(mReponse.getData().getCard().getCover(), getActivity(), "userHead");
                path = SpUtils.getString(getActivity(), "userHead", "");
                //名片手机号
                phone = mReponse.getData().getCard().getPhone();
                //名片岗位
                position = mReponse.getData().getCard().getPosition();
                //名片公司
                if (mReponse.getData().getCard().getCompany_shop_name().isEmpty()) {
                    company = mReponse.getData().getCard().getCompany_name();
                } else {
                    company = mReponse.getData().getCard().getCompany_name() + "(" + mReponse.getData().getCard().getCompany_shop_name() + ")";
                }
                //门店
                store = mReponse.getData().getCard().getCompany_shop_name();
                //名片地址
                address = mReponse.getData().getCard().getCompany_address();
                //家乡城市code
                cityCodeHometown = mReponse.getData().getAgent().getCity_codes();
                // The hometown is set as "province-city" only when a city code exists; otherwise
                // it keeps its earlier value.
                if (!cityCodeHometown.isEmpty()) {
                    //个人家乡
                    hometown = mReponse.getData().getAgent().getProvince() + "-" + mReponse.getData().getAgent().getCity();
                }
                //语音介绍
                voice = mReponse.getData().getAgent().getVoice();
                //语音时长
                voice_time = String.valueOf(mReponse.getData().getAgent().getVoice_time());
                //个人描述
                describe = mReponse.getData().getAgent().getDescribe();
                //学历
                education = mReponse.getData().getAgent().getEducation_name();
                //微信二维码
                wxewm = mReponse.getData().getCard().getWechat_code();
                // The video part supplies both the URL for play_video and the cover image loaded
                // below.
                BusinessCardInformation.DataBean.VideoBean videoBean = bean.getVideo();
                //视频链接
                videoUrl = videoBean.getVideo_url();
                //标签
                listLabel.clear();
                listLabel.addAll(mReponse.getData().getAgent().getLabel());
                //图片
                photoList.clear();
                // A non-empty photo list is shown in the grid; an empty one swaps in the no-photo
                // placeholder.
                if (mReponse.getData().getPhoto().size() > 0) {
                    photoList.addAll(mReponse.getData().getPhoto());
                    bgPhotos.setVisibility(View.VISIBLE);
                    relNoPhoto.setVisibility(View.GONE);
                    bgPhotos.setData((ArrayList<String>) photoList);
                } else {
                    bgPhotos.setVisibility(View.GONE);
                    relNoPhoto.setVisibility(View.VISIBLE);
                }
                // The template id is saved and read back with default 1, so the fragment and
                // onResume render from the same stored style.
                int style = mReponse.getData().getCard().getTemplate_id();
                SpUtils.saveInt(style, getActivity(), "CardStyle");
                style = SpUtils.getInt(getActivity(), "CardStyle", 1);
                setView(style);
                // Loads the video cover when there is one, and the error image otherwise.
                if (!TextUtils.isEmpty(videoBean.getVideo_cover())) {
                    GlideUtils.loadImageViewYJS(getActivity(), videoBean.getVideo_cover(), videoCover, 7);
                } else {
                    GlideUtils.loadImageView(getActivity(), R.mipmap.error_image, videoCover, 7);
                }
                // Runs after hometown, education, description, voice and labels are all set,
                // because it reads those fields.
                setViewData();
                // The adapter is notified only in the non-empty branch; in the empty branch the
                // list is hidden, so its stale rows are not seen.
                houseBeanList.clear();
                // 推荐房源
                if (bean.getRecommend_house().size() > 0) {
                    houseBeanList.addAll(bean.getRecommend_house());
                    cardRecycleHouse.setVisibility(View.VISIBLE);
                    houseMore.setVisibility(View.VISIBLE);
                    cardNoHouse.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    cardRecycleHouse.setVisibility(View.GONE);
                    houseMore.setVisibility(View.GONE);
                    cardNoHouse.setVisibility(View.VISIBLE);
                }
            }

            // Ends the pull animation as failed. On the first load, the dialog closes showing the
            // server message when isShowMsg is true, or through hideLoadingSleep otherwise. On
            // silent reloads, the message or a generic network error appears as a toast.
            @Override
            public void onCodeError(Boolean isShowMsg, String msg, int errorCode) {
                cardRefresh.finishRefresh(false);
                if (type == 1) {
                    if (isShowMsg) {
                        hideLoading(msg);
                    } else {
                        hideLoadingSleep();
                    }
                } else {
                    if (isShowMsg) {
                        showToast(msg);
                    } else {
                        showToast(getString(R.string.net_error));
                    }
                }
            }
        };
        // Calls the card endpoint on the io scheduler and sends results to the main thread for the
        // observer.
        BaseRequest.getInstance(getActivity()).getApiServise(Url.USER_URL).getCardInfo(requestEntity.getDatas(para)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * For each profile section (hometown, education, description) it shows the value and clears
     * the "添加" prompt, or shows the prompt and an empty value.
     */
    private void setViewData() {
        if (!hometown.isEmpty()) {
            addMyHometown.setText("");
            myHometown.setText(hometown);
        } else {
            addMyHometown.setText("添加");
            myHometown.setText("");
        }
        if (!education.isEmpty()) {
            addMyEducation.setText("");
            myEducation.setText(education);
        } else {
            addMyEducation.setText("添加");
            myEducation.setText("");
        }
        if (!describe.isEmpty()) {
            addMyDescribe.setText("");
            myDescribe.setText(describe);
        } else {
            addMyDescribe.setText("添加");
            myDescribe.setText("");
        }
        // The voice row needs both a voice value and a duration; otherwise it is hidden and the
        // add prompt is shown.
        if (!voice.isEmpty() && !voice_time.isEmpty()) {
            voiceHead.setVisibility(View.VISIBLE);
            relVoice.setVisibility(View.VISIBLE);
            addMyRecording.setText("");
            // The duration is followed by a double-prime mark, so "15" shows as "15″".
            voiceTime.setText(voice_time + "″");
            if (path.isEmpty()) {
                GlideUtils.loadImageViewYJ(getActivity(), R.mipmap.default_card_head, voiceHead, 3);
            } else {
                GlideUtils.loadImageViewYJS(getActivity(), path, voiceHead, 3);
            }
        } else {
            voiceHead.setVisibility(View.GONE);
            relVoice.setVisibility(View.GONE);
            addMyRecording.setText("添加");
            voiceTime.setText("");
        }
        // onChanged runs in both branches so that an emptied list also removes the old tags from
        // the flow layout.
        if (listLabel.size() > 0) {
            addMyLabel.setText("");
            myLabel.onChanged();
        } else {
            addMyLabel.setText("添加");
            myLabel.onChanged();
        }
    }

    /**
     * Runs on the main thread for any EventbusBean posted on the default bus; only beans flagged
     * refreshCard trigger a silent reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHometown(EventbusBean bean) {
        if (bean.isRefreshCard()) {
            getCardInfo(2);
        }
    }

    /**
     * Unregisters from the bus so events stop reaching this fragment, and releases the ButterKnife
     * bindings made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventBus
        EventBus.getDefault().unregister(this);
        //解绑ButterKnife
        unbinder.unbind();
    }
}
