/*
 * Connects the detail screen's layout to the activity. bind looks up each view by resource id in
 * the given source, casts it to the type of the matching activity field and stores it there. It
 * also wires seven of those views to the activity's single onClick handler. unbind later clears
 * every field that bind filled, so the activity stops holding the views. Every lookup is required,
 * so bind must run after the layout has been set; the activity calls it right after
 * setContentView, and any id absent from that layout stops binding with an exception.
 */
package com.evvenor.ddzq.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evvenor.ddzq.R;

/**
 * The type parameter accepts the activity or any subclass of it. The fields are written directly
 * rather than through setters, which works because they have no access modifier and this class
 * sits in the same package.
 */
public class ForeclosureDetailForCarActivity$$ViewBinder<T extends ForeclosureDetailForCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity binds itself, source is that activity, so every view comes from the layout
   * it has just set; finder supplies the lookup and the cast used on each line below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own lookup, before the next findRequiredView overwrites view.
    View view;
    // The text argument only feeds the exception message raised when the id is missing, naming the
    // field, and the click method where there is one, that failed to bind. The back arrow is both
    // stored and made clickable.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_title_back, "field 'foreclosureDetailTitleBack' and method 'onClick'");
    // castView converts the found view to the declared field type, ImageView here. A layout view
    // of another class throws instead of being stored, so changing a field's type in the activity
    // needs the layout element to match.
    target.foreclosureDetailTitleBack = finder.castView(view, R.id.foreclosure_detail_title_back, "field 'foreclosureDetailTitleBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending on the main thread. A quick double tap on the back arrow therefore runs
    // onClick once rather than finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every wired view calls the same onClick, which tells the sources apart by view id. A new
        // clickable view needs both a listener here and a matching case in that switch.
        target.onClick(p0);
      }
    });
    // Fields with no click handler get only a lookup and a cast; the activity fills these text
    // views with values from ForeclosureDetail in initData.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_title_txt, "field 'foreclosureDetailTitleTxt'");
    target.foreclosureDetailTitleTxt = finder.castView(view, R.id.foreclosure_detail_title_txt, "field 'foreclosureDetailTitleTxt'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_back, "field 'foreclosureDetailBack'");
    target.foreclosureDetailBack = finder.castView(view, R.id.foreclosure_detail_back, "field 'foreclosureDetailBack'");
    // This is the Banner carousel. onCreate overrides its size with screen-width-based layout
    // params, and getJsonData hides it when no picture URL comes back.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_viewpager, "field 'foreclosureDetailViewpager'");
    target.foreclosureDetailViewpager = finder.castView(view, R.id.foreclosure_detail_viewpager, "field 'foreclosureDetailViewpager'");
    // This image replaces the carousel when the picture list is empty. It receives the same layout
    // params object as the carousel, so both occupy the same space.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_no_banner, "field 'foreclosureDetailNoBanner'");
    target.foreclosureDetailNoBanner = finder.castView(view, R.id.foreclosure_detail_no_banner, "field 'foreclosureDetailNoBanner'");
    // The state logo. initData swaps its image resource according to the auction state code.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_tile_logo, "field 'foreclosureDetailTileLogo'");
    target.foreclosureDetailTileLogo = finder.castView(view, R.id.foreclosure_detail_tile_logo, "field 'foreclosureDetailTileLogo'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_time_state, "field 'foreclosureDetailTimeState'");
    target.foreclosureDetailTimeState = finder.castView(view, R.id.foreclosure_detail_time_state, "field 'foreclosureDetailTimeState'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_time_count, "field 'foreclosureDetailTimeCount'");
    target.foreclosureDetailTimeCount = finder.castView(view, R.id.foreclosure_detail_time_count, "field 'foreclosureDetailTimeCount'");
    // The description line shows the car name when it is not empty; otherwise it keeps the
    // layout's own text.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_description, "field 'foreclosureDetailDescription'");
    target.foreclosureDetailDescription = finder.castView(view, R.id.foreclosure_detail_description, "field 'foreclosureDetailDescription'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_start_price, "field 'foreclosureDetailStartPrice'");
    target.foreclosureDetailStartPrice = finder.castView(view, R.id.foreclosure_detail_start_price, "field 'foreclosureDetailStartPrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_guide_price, "field 'foreclosureDetailGuidePrice'");
    target.foreclosureDetailGuidePrice = finder.castView(view, R.id.foreclosure_detail_guide_price, "field 'foreclosureDetailGuidePrice'");
    // The market price tag, the price text and the icon after it form one row. Its visibility and
    // text depend on whether a user_id is stored.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price_tag, "field 'foreclosureDetailMarketPriceTag'");
    target.foreclosureDetailMarketPriceTag = finder.castView(view, R.id.foreclosure_detail_market_price_tag, "field 'foreclosureDetailMarketPriceTag'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price, "field 'foreclosureDetailMarketPrice'");
    target.foreclosureDetailMarketPrice = finder.castView(view, R.id.foreclosure_detail_market_price, "field 'foreclosureDetailMarketPrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price_get, "field 'foreclosureDetailMarketPriceGet'");
    target.foreclosureDetailMarketPriceGet = finder.castView(view, R.id.foreclosure_detail_market_price_get, "field 'foreclosureDetailMarketPriceGet'");
    // The whole market price row is the click target, not the price text inside it. Tapping it
    // either opens the login screen or writes the formatted market price into the row.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price_rela, "field 'foreclosureDetailMarketPriceRela' and method 'onClick'");
    target.foreclosureDetailMarketPriceRela = finder.castView(view, R.id.foreclosure_detail_market_price_rela, "field 'foreclosureDetailMarketPriceRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_detail_cycle, "field 'foreclosureDetailCycle'");
    target.foreclosureDetailCycle = finder.castView(view, R.id.foreclosure_detail_cycle, "field 'foreclosureDetailCycle'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_reserve_price, "field 'foreclosureDetailReservePrice'");
    target.foreclosureDetailReservePrice = finder.castView(view, R.id.foreclosure_detail_reserve_price, "field 'foreclosureDetailReservePrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_delay_cycle, "field 'foreclosureDetailDelayCycle'");
    target.foreclosureDetailDelayCycle = finder.castView(view, R.id.foreclosure_detail_delay_cycle, "field 'foreclosureDetailDelayCycle'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_priority_person, "field 'foreclosureDetailPriorityPerson'");
    target.foreclosureDetailPriorityPerson = finder.castView(view, R.id.foreclosure_detail_priority_person, "field 'foreclosureDetailPriorityPerson'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_place, "field 'foreclosureDetailPlace'");
    target.foreclosureDetailPlace = finder.castView(view, R.id.foreclosure_detail_place, "field 'foreclosureDetailPlace'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_phone, "field 'foreclosureDetailPhone'");
    target.foreclosureDetailPhone = finder.castView(view, R.id.foreclosure_detail_phone, "field 'foreclosureDetailPhone'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_manage_location, "field 'foreclosureDetailManageLocation'");
    target.foreclosureDetailManageLocation = finder.castView(view, R.id.foreclosure_detail_manage_location, "field 'foreclosureDetailManageLocation'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_process, "field 'foreclosureDetailServiceProcess'");
    target.foreclosureDetailServiceProcess = finder.castView(view, R.id.foreclosure_detail_service_process, "field 'foreclosureDetailServiceProcess'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_process_jump, "field 'foreclosureDetailServiceProcessJump'");
    target.foreclosureDetailServiceProcessJump = finder.castView(view, R.id.foreclosure_detail_service_process_jump, "field 'foreclosureDetailServiceProcessJump'");
    // The service process row is clickable as a whole; onClick opens ServiceProcessActivity from
    // it.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_process_rela, "field 'foreclosureDetailServiceProcessRela' and method 'onClick'");
    target.foreclosureDetailServiceProcessRela = finder.castView(view, R.id.foreclosure_detail_service_process_rela, "field 'foreclosureDetailServiceProcessRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_price, "field 'foreclosureDetailServicePrice'");
    target.foreclosureDetailServicePrice = finder.castView(view, R.id.foreclosure_detail_service_price, "field 'foreclosureDetailServicePrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_price_jump, "field 'foreclosureDetailServicePriceJump'");
    target.foreclosureDetailServicePriceJump = finder.castView(view, R.id.foreclosure_detail_service_price_jump, "field 'foreclosureDetailServicePriceJump'");
    // The service price row gets its own debounced listener that forwards to the same onClick as
    // the other rows.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_price_rela, "field 'foreclosureDetailServicePriceRela' and method 'onClick'");
    target.foreclosureDetailServicePriceRela = finder.castView(view, R.id.foreclosure_detail_service_price_rela, "field 'foreclosureDetailServicePriceRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_protocol, "field 'foreclosureDetailServiceProtocol'");
    target.foreclosureDetailServiceProtocol = finder.castView(view, R.id.foreclosure_detail_service_protocol, "field 'foreclosureDetailServiceProtocol'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_protocol_jump, "field 'foreclosureDetailServiceProtocolJump'");
    target.foreclosureDetailServiceProtocolJump = finder.castView(view, R.id.foreclosure_detail_service_protocol_jump, "field 'foreclosureDetailServiceProtocolJump'");
    // The service protocol row is wired the same way, with its jump arrow bound just above it as a
    // plain field.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_protocol_rela, "field 'foreclosureDetailServiceProtocolRela' and method 'onClick'");
    target.foreclosureDetailServiceProtocolRela = finder.castView(view, R.id.foreclosure_detail_service_protocol_rela, "field 'foreclosureDetailServiceProtocolRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This WebView shows the car introduction HTML that initWebView loads from ForeclosureDetail.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.foreclosure_detail_webview, "field 'webView'");
    // This is the apply button. onClick checks the stored user_id and then the state string set in
    // initData before starting the next screen or showing a dialog.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_apply_for_resource, "field 'foreclosureDetailApplyForResource' and method 'onClick'");
    target.foreclosureDetailApplyForResource = finder.castView(view, R.id.foreclosure_detail_apply_for_resource, "field 'foreclosureDetailApplyForResource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The jump-to-top button is only bound and wired here. Its visibility is later toggled by the
    // activity's touch listener on the scroll view and by its own click.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_jump_to_top, "field 'foreclosureDetailJumpToTop' and method 'onClick'");
    target.foreclosureDetailJumpToTop = finder.castView(view, R.id.foreclosure_detail_jump_to_top, "field 'foreclosureDetailJumpToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the ScrollView whose move events decide when the jump-to-top button appears; its
    // first child's height is read in onTouch.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_sc, "field 'foreclosureDetailSc'");
    target.foreclosureDetailSc = finder.castView(view, R.id.foreclosure_detail_sc, "field 'foreclosureDetailSc'");
    // The notice text receives HTML-formatted rules in initData.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_notice, "field 'foreclosureDetailNotice'");
    target.foreclosureDetailNotice = finder.castView(view, R.id.foreclosure_detail_notice, "field 'foreclosureDetailNotice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_ll, "field 'foreclosureDetailLl'");
    target.foreclosureDetailLl = finder.castView(view, R.id.foreclosure_detail_ll, "field 'foreclosureDetailLl'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_view, "field 'foreclosureDetailView'");
    // foreclosureDetailView is declared as a plain View, so the found view is stored as is,
    // without a castView step.
    target.foreclosureDetailView = view;
    // The fields ending in Right are the value cells of the detail rows. initData writes formatted
    // prices, the auction period, the reserve price, names, the address, the contact and the
    // handling unit into them.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_guide_price_right, "field 'foreclosureDetailGuidePriceRight'");
    target.foreclosureDetailGuidePriceRight = finder.castView(view, R.id.foreclosure_detail_guide_price_right, "field 'foreclosureDetailGuidePriceRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_cycle_right, "field 'foreclosureDetailCycleRight'");
    target.foreclosureDetailCycleRight = finder.castView(view, R.id.foreclosure_detail_cycle_right, "field 'foreclosureDetailCycleRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_reserve_price_right, "field 'foreclosureDetailReservePriceRight'");
    target.foreclosureDetailReservePriceRight = finder.castView(view, R.id.foreclosure_detail_reserve_price_right, "field 'foreclosureDetailReservePriceRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_priority_person_right, "field 'foreclosureDetailPriorityPersonRight'");
    target.foreclosureDetailPriorityPersonRight = finder.castView(view, R.id.foreclosure_detail_priority_person_right, "field 'foreclosureDetailPriorityPersonRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_delay_cycle_right, "field 'foreclosureDetailDelayCycleRight'");
    target.foreclosureDetailDelayCycleRight = finder.castView(view, R.id.foreclosure_detail_delay_cycle_right, "field 'foreclosureDetailDelayCycleRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_type, "field 'foreclosureDetailType'");
    target.foreclosureDetailType = finder.castView(view, R.id.foreclosure_detail_type, "field 'foreclosureDetailType'");
    // The type row container is bound but no value is written into it in the activity shown.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_type_ll, "field 'foreclosureDetailTypeLl'");
    target.foreclosureDetailTypeLl = finder.castView(view, R.id.foreclosure_detail_type_ll, "field 'foreclosureDetailTypeLl'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_place_right, "field 'foreclosureDetailPlaceRight'");
    target.foreclosureDetailPlaceRight = finder.castView(view, R.id.foreclosure_detail_place_right, "field 'foreclosureDetailPlaceRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_phone_right, "field 'foreclosureDetailPhoneRight'");
    target.foreclosureDetailPhoneRight = finder.castView(view, R.id.foreclosure_detail_phone_right, "field 'foreclosureDetailPhoneRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_manage_location_right, "field 'foreclosureDetailManageLocationRight'");
    // Binding stops at the first failing lookup or cast. Fields bound before that point stay set,
    // and the rest stay null.
    target.foreclosureDetailManageLocationRight = finder.castView(view, R.id.foreclosure_detail_manage_location_right, "field 'foreclosureDetailManageLocationRight'");
  }

  /**
   * Sets each of the 48 fields back to null, in the order bind filled them, so the activity no
   * longer references views from its layout once unbound.
   */
  @Override public void unbind(T target) {
    target.foreclosureDetailTitleBack = null;
    target.foreclosureDetailTitleTxt = null;
    target.foreclosureDetailBack = null;
    target.foreclosureDetailViewpager = null;
    target.foreclosureDetailNoBanner = null;
    target.foreclosureDetailTileLogo = null;
    target.foreclosureDetailTimeState = null;
    target.foreclosureDetailTimeCount = null;
    target.foreclosureDetailDescription = null;
    target.foreclosureDetailStartPrice = null;
    target.foreclosureDetailGuidePrice = null;
    target.foreclosureDetailMarketPriceTag = null;
    target.foreclosureDetailMarketPrice = null;
    target.foreclosureDetailMarketPriceGet = null;
    target.foreclosureDetailMarketPriceRela = null;
    target.foreclosureDetailCycle = null;
    target.foreclosureDetailReservePrice = null;
    target.foreclosureDetailDelayCycle = null;
    target.foreclosureDetailPriorityPerson = null;
    target.foreclosureDetailPlace = null;
    target.foreclosureDetailPhone = null;
    target.foreclosureDetailManageLocation = null;
    target.foreclosureDetailServiceProcess = null;
    target.foreclosureDetailServiceProcessJump = null;
    target.foreclosureDetailServiceProcessRela = null;
    target.foreclosureDetailServicePrice = null;
    target.foreclosureDetailServicePriceJump = null;
    target.foreclosureDetailServicePriceRela = null;
    target.foreclosureDetailServiceProtocol = null;
    target.foreclosureDetailServiceProtocolJump = null;
    target.foreclosureDetailServiceProtocolRela = null;
    target.webView = null;
    target.foreclosureDetailApplyForResource = null;
    target.foreclosureDetailJumpToTop = null;
    target.foreclosureDetailSc = null;
    target.foreclosureDetailNotice = null;
    target.foreclosureDetailLl = null;
    target.foreclosureDetailView = null;
    target.foreclosureDetailGuidePriceRight = null;
    target.foreclosureDetailCycleRight = null;
    target.foreclosureDetailReservePriceRight = null;
    target.foreclosureDetailPriorityPersonRight = null;
    target.foreclosureDetailDelayCycleRight = null;
    target.foreclosureDetailType = null;
    target.foreclosureDetailTypeLl = null;
    target.foreclosureDetailPlaceRight = null;
    target.foreclosureDetailPhoneRight = null;
    // A field added to bind needs a matching null assignment here, or the activity keeps a
    // reference to that view after unbinding.
    target.foreclosureDetailManageLocationRight = null;
  }
}
