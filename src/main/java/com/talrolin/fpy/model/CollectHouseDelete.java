/*
 * Holds one house listing as a standalone object that carries the same fields as
 * CollectHouse.DataBean. It adds a house description, a second identifier (recommend_id) and an
 * isSelect flag that records whether the entry is currently selected. Instances come only from the
 * 22-argument constructor, which copies each argument into its field. After that, plain getters
 * and setters read or replace single fields without checks.
 */
package com.talrolin.fpy.model;

public class CollectHouseDelete {

    private String  title;//房屋名称
    private String  cover;//封面
    private String build_area;// 建筑面积
    private String  floor;//楼层
    /**
     * Separate from id: the constructor fills this from its 18th argument, recommendId, and id
     * from its 4th, so the two can differ.
     */
    private String  recommend_id;//房屋id
    private String  discount;//折扣
    private String  type_name;//户型
    private String  initial_price;//起拍价
    private String  end_time;//成交时间
    private String  consult_price;//议价
    private String  auction_status;//拍卖时状态
    private String  auction_type;//拍卖类型
    private String  village_name;//小区名称
    /**
     * Java gives no default here, because the constructor sets it directly. It is read through
     * isSelect() and changed through setSelect(boolean), so a list can mark entries on and off
     * without rebuilding them.
     */
    private boolean  isSelect;//当前是否选中
    private String id;//房屋ID
    private String consult_price_unit;
    private String initial_price_unit;
    /**
     * Found only in this class and not in CollectHouse.DataBean, so it must be supplied through
     * the constructor or setHouse_desc when converting.
     */
    private String house_desc;
    private String area_name;// 区域
    private String business_name;//商圈
    private String market_price;
    private String market_price_unit;

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getMarket_price_unit() {
        return market_price_unit;
    }

    public void setMarket_price_unit(String market_price_unit) {
        this.market_price_unit = market_price_unit;
    }

    /**
     * This is the only constructor, and since one is declared, Java adds no no-argument form. The
     * order of the parameters does not follow the order of the fields. Twenty-one of them are
     * Strings, so swapping two of them, for example id and cover in positions 4 and 5, still
     * compiles and silently stores each value in the wrong field.
     */
    public CollectHouseDelete(String title, String build_area, String floor, String id,
                              String cover, String villageName, String typeName,
                              String discount, String auctionType, String initialPrice,
                              String consultPrice, String endTime, String auctionStatus,
                              boolean isSelect,String consult_price_unit,String initial_price_unit,
                              String house_desc,String recommendId,String area_name,String business_name,String market_price,String market_price_unit) {
        // Each argument is copied into its field as given; null or empty strings are accepted
        // without checks.
        this.title = title;
        this.build_area=build_area;
        this.floor = floor;
        this.id = id;
        this.cover = cover;
        this.village_name = villageName;
        this.type_name = typeName;
        this.discount = discount;
        this.auction_type = auctionType;
        this.initial_price = initialPrice;
        this.consult_price = consultPrice;
        this.end_time = endTime;
        this.auction_status = auctionStatus;
        // Gives the selection state at creation, e.g. false for an entry that starts unmarked.
        this.isSelect = isSelect;
        this.consult_price_unit=consult_price_unit;
        this.initial_price_unit=initial_price_unit;
        this.house_desc=house_desc;
        this.recommend_id=recommendId;
        this.area_name=area_name;
        this.business_name=business_name;
        this.market_price=market_price;
        this.market_price_unit=market_price_unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getCover() {
        return cover;
    }


    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAuction_type() {
        return auction_type;
    }

    public void setAuction_type(String auction_type) {
        this.auction_type = auction_type;
    }



    public String getInitial_price() {
        return initial_price;
    }

    public void setInitial_price(String initial_price) {
        this.initial_price = initial_price;
    }

    public String getConsult_price() {
        return consult_price;
    }

    public void setConsult_price(String consult_price) {
        this.consult_price = consult_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuction_status() {
        return auction_status;
    }

    public void setAuction_status(String auction_status) {
        this.auction_status = auction_status;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    /**
     * The field is named isSelect, so the accessor pair is isSelect() and setSelect(), not
     * getIsSelect().
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getConsult_price_unit() {
        return consult_price_unit;
    }

    public void setConsult_price_unit(String consult_price_unit) {
        this.consult_price_unit = consult_price_unit;
    }

    public String getInitial_price_unit() {
        return initial_price_unit;
    }

    public void setInitial_price_unit(String initial_price_unit) {
        this.initial_price_unit = initial_price_unit;
    }

    public String getHouse_desc() {
        return house_desc;
    }

    public void setHouse_desc(String house_desc) {
        this.house_desc = house_desc;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }
}
