/*
 * Holds the app's server endpoint URLs as string constants for the network code to request. Almost
 * all are formed by appending a controller/action path to the shared HOST base, so the path is the
 * only part that differs between endpoints. The bank-card check URL is a full address of its own.
 * CITY is a plain key string rather than a URL.
 */
package com.evvenor.ddzq.app;

/**
 * Some names resolve to identical URLs: PERSON and GETDETAIL share one path, and GETAUCTION and
 * WINNING_ORDERS share another. GETTIME and DATE carry the same description but point at different
 * controllers, so they are not interchangeable.
 */
public class AppContext {


    /**
     * Every constant built as HOST plus a path is a compile-time constant expression, so Java
     * inlines the full string into each class that uses it. Changing HOST therefore retargets
     * every such endpoint at once, but only after the dependent classes are recompiled. The
     * bank-card check URL does not use HOST and is unaffected, and since it ends in "?" a query
     * string can be appended to it without adding a separator.
     */
    public  static final String HOST = "https://api.carauction.example/api";//产品地址

    /**
     * Unlike its neighbours this is not built from HOST, so it is a bare key value and not a
     * request address.
     */
    public  static final String CITY = "city_name";



    /*登陆*/
    public static final String LOGIN=HOST+"/Users/Login";

    /*注册*/
    public static final String REGISTER= HOST+"/Users/Register";

    /*修改用户详情*/
    public static final String MODIFY=HOST+"/UserDetail/UpdateDetail";

    /*获取用户详情*/
    public static final String PERSON=HOST+"/UserDetail/GetDetail";

    /*获取用户账户信息*/
    public static final String PERSONALACCOUNT=HOST+"/AssetAccount/GetAssetAccount";


    /*首页数据*/
    public static final String HOMEDATA=HOST +"/HomePage/HomeDataAPI";

    /**
     * Lives under the same HomePage path as HOMEDATA and HOME_BANNER, so all three depend on that
     * server controller.
     */
    public static final String ADVERTISEMENT = HOST+"/HomePage/GetHomePageAdvert";
    /*预约查询*/
    public static final String QUERY=HOST +"/Order/GetOrders";

    /*发布预约*/
    public static final String PUBLISH=HOST + "/Order/AddOrder";

    /*获取报价*/
    public static final String GETORDER=HOST + "/Order/TakeOrder";

    /*重新上锁*/
    public static final String RELOCK = HOST +"/Order/ReLock";


        /*获取房屋列表*/
    public static final String QUERYHOUSE=HOST+"/House/GetHouse";


    /*公拍车列表*/
    public static final String GETCAR=HOST +"/Car/GetCar";

    /*获取用户详情*/
    public static final String GETDETAIL=HOST +"/UserDetail/GetDetail";

    /*升级*/
    public static final String UPDATEAPP=HOST +"/Version/GetAndroidVersion";

    /*获取拍卖品列表*/
    public static final String GETAUCTION=HOST+ "/Auction/GetAuction";

    /*获取消息列表*/
    public static final String NEWSWEB=HOST+ "/Information/GetInformation";

    /*验证是否实名*/
    public static final String ISAUTH=HOST+"/Users/IsAuth";

    /*贷款申请*/
    public static final String LOAN = HOST + "/Loan/AddLoan";

    /*验证银行卡真实性*/
    public static final String VERIFICATION_CARDNUMBER = "https://apicloud.mob.com/appstore/bank/card/query?";

    /*添加银行卡*/
    public static final String BANKCARD_ADD = HOST+"/PersonalCard/AddPersonalCard";

    /*资产明细*/
    public static final String ACCESSLIST = HOST+ "/AssetDetails/GetAssetDetails";

    /*获取银行卡列表*/
    public static final String BANKCARDLIST = HOST + "/PersonalCard/GetCard";


    /*查询服务器时间*/
    public static final String GETTIME = HOST +"/Auction/GetServerDate";

    /*查询服务器时间*/
    public static final String DATE = HOST +"/AssetDetails/GetServerDate";

    /*利润统计月*/
    public static final String CHARTDATA = HOST+"/AssetDetails/MonthGrossEarnings";

    /*利润统计年*/
    public static final String CAKEDATA = HOST+"/AssetDetails/YearGrossEarnings";

    /*发布车源*/
    public static final String CARPUBLISH = HOST+"/Car/AddCar";

    /*发布房源*/
    public static final String HOUSEPUBLISH = HOST+"/House/AddHouse";

    /*查询是否已注册*/
    public static final String CHECKACCOUNT = HOST+"/Users/CheckAccount";


    /*找回密码*/
    public static final String FINDPWD = HOST+"/Users/Forget";


    /*首页车源banner*/
    public static final String HOME_BANNER = HOST +"/HomePage/GetHomePagePicture";

    /*车源详情banner*/
    public static final String CAR_DETAIL_BANNER = HOST +"/Car/GetCarPicture";

    /*房源详情banner*/
    public static final String HOUSE_DETAIL_BANNER = HOST +"/House/GetHousePicture";

    /*强拍车banner*/
    public static final String FORCELOSURE_CAR_BANNER = HOST +"/ShotCar/GetShotCarPicture";

    /*强拍车列表*/
    public static final String FORCELOSURE_CAR = HOST +"/ShotCar/GetShotCar";

    /*强拍房源列表*/
    public static final String FORCELOSURE_HOUSE = HOST +"/ShotHouse/GetShotHouse";

    /*保证金明细列表*/
    public static final String SECURITY_DEPOSIT_LIST = HOST+"/Auction_Record/GetAssetDetails";

    /*我的竞拍*/
    public static final String WINNING_ORDERS = HOST +"/Auction/GetAuction";

    /*强拍外募适配接口*/
    public static final String FORCELOSURE_APPLY_FOR_RESOURCE = HOST+"/WithCapital/AddWithCapital";






}
