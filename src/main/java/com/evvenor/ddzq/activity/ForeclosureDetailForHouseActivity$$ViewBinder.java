/*
 * Connects the detail screen's activity to its inflated layout. bind looks up each view by its
 * resource id, casts it to the type of the matching activity field and stores it there. It also
 * hooks a click listener onto seven of the views, and each listener forwards to the activity's
 * single onClick. unbind sets the same fields back to null. The activity must have set its content
 * view before bind runs, because every lookup is required and one missing id stops the binding
 * with an exception.
 */
package com.evvenor.ddzq.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evvenor.ddzq.R;
import com.youth.banner.Banner;

/**
 * The type parameter lets one binder serve the activity class or any subclass. All writes go
 * straight to package-visible fields of the target, so those fields must not be private.
 */
public class ForeclosureDetailForHouseActivity$$ViewBinder<T extends ForeclosureDetailForHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in a fixed order. If one id is absent from the layout, the fields bound
   * before it are already set and those after it stay null when the exception propagates. source
   * is what the finder searches, which is the activity itself when ButterKnife.bind(this) is
   * called from onCreate.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and always holds the most recently found view. That is
    // the view the next setOnClickListener call attaches to, so a listener must be set before the
    // following lookup overwrites the local.
    View view;
    // The third argument only describes the binding for the error message thrown when the id is
    // not found. Here it names both the field and the onClick method, since this view also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_title_back, "field 'foreclosureDetailTitleBack' and method 'onClick'");
    // castView checks the found view against the declared field type, ImageView here. It fails
    // with the same kind of description if the layout declares a different widget for this id.
    target.foreclosureDetailTitleBack = finder.castView(view, R.id.foreclosure_detail_title_back, "field 'foreclosureDetailTitleBack'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous click has run, and that step is shared by every debouncing listener. A quick double
    // tap on back therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, so the activity tells the seven wired views
        // apart by getId inside onClick.
        target.onClick(p0);
      }
    });
    // Views without a click handler get only the lookup and the cast, and their description names
    // just the field.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_title_txt, "field 'foreclosureDetailTitleTxt'");
    target.foreclosureDetailTitleTxt = finder.castView(view, R.id.foreclosure_detail_title_txt, "field 'foreclosureDetailTitleTxt'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_back, "field 'foreclosureDetailBack'");
    target.foreclosureDetailBack = finder.castView(view, R.id.foreclosure_detail_back, "field 'foreclosureDetailBack'");
    // The id says viewpager but the field receives a Banner. The layout element with this id must
    // therefore be that banner widget for the cast to pass.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_viewpager, "field 'foreclosureDetailViewpager'");
    target.foreclosureDetailViewpager = finder.castView(view, R.id.foreclosure_detail_viewpager, "field 'foreclosureDetailViewpager'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_no_banner, "field 'foreclosureDetailNoBanner'");
    target.foreclosureDetailNoBanner = finder.castView(view, R.id.foreclosure_detail_no_banner, "field 'foreclosureDetailNoBanner'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_tile_logo, "field 'foreclosureDetailTileLogo'");
    target.foreclosureDetailTileLogo = finder.castView(view, R.id.foreclosure_detail_tile_logo, "field 'foreclosureDetailTileLogo'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_time_state, "field 'foreclosureDetailTimeState'");
    target.foreclosureDetailTimeState = finder.castView(view, R.id.foreclosure_detail_time_state, "field 'foreclosureDetailTimeState'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_time_count, "field 'foreclosureDetailTimeCount'");
    target.foreclosureDetailTimeCount = finder.castView(view, R.id.foreclosure_detail_time_count, "field 'foreclosureDetailTimeCount'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_description, "field 'foreclosureDetailDescription'");
    target.foreclosureDetailDescription = finder.castView(view, R.id.foreclosure_detail_description, "field 'foreclosureDetailDescription'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_start_price, "field 'foreclosureDetailStartPrice'");
    target.foreclosureDetailStartPrice = finder.castView(view, R.id.foreclosure_detail_start_price, "field 'foreclosureDetailStartPrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_guide_price, "field 'foreclosureDetailGuidePrice'");
    target.foreclosureDetailGuidePrice = finder.castView(view, R.id.foreclosure_detail_guide_price, "field 'foreclosureDetailGuidePrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price_tag, "field 'foreclosureDetailMarketPriceTag'");
    target.foreclosureDetailMarketPriceTag = finder.castView(view, R.id.foreclosure_detail_market_price_tag, "field 'foreclosureDetailMarketPriceTag'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price, "field 'foreclosureDetailMarketPrice'");
    target.foreclosureDetailMarketPrice = finder.castView(view, R.id.foreclosure_detail_market_price, "field 'foreclosureDetailMarketPrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price_get, "field 'foreclosureDetailMarketPriceGet'");
    target.foreclosureDetailMarketPriceGet = finder.castView(view, R.id.foreclosure_detail_market_price_get, "field 'foreclosureDetailMarketPriceGet'");
    // The whole market-price row is clickable, so the listener sits on the RelativeLayout rather
    // than on the price text or the small image inside it.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_market_price_rela, "field 'foreclosureDetailMarketPriceRela' and method 'onClick'");
    target.foreclosureDetailMarketPriceRela = finder.castView(view, R.id.foreclosure_detail_market_price_rela, "field 'foreclosureDetailMarketPriceRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The three service rows follow the same pattern: the listener goes on each container, not on
    // the TextView or the arrow image bound just before it.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_process_rela, "field 'foreclosureDetailServiceProcessRela' and method 'onClick'");
    target.foreclosureDetailServiceProcessRela = finder.castView(view, R.id.foreclosure_detail_service_process_rela, "field 'foreclosureDetailServiceProcessRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_price, "field 'foreclosureDetailServicePrice'");
    target.foreclosureDetailServicePrice = finder.castView(view, R.id.foreclosure_detail_service_price, "field 'foreclosureDetailServicePrice'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_price_jump, "field 'foreclosureDetailServicePriceJump'");
    target.foreclosureDetailServicePriceJump = finder.castView(view, R.id.foreclosure_detail_service_price_jump, "field 'foreclosureDetailServicePriceJump'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_price_rela, "field 'foreclosureDetailServicePriceRela' and method 'onClick'");
    target.foreclosureDetailServicePriceRela = finder.castView(view, R.id.foreclosure_detail_service_price_rela, "field 'foreclosureDetailServicePriceRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_protocol, "field 'foreclosureDetailServiceProtocol'");
    target.foreclosureDetailServiceProtocol = finder.castView(view, R.id.foreclosure_detail_service_protocol, "field 'foreclosureDetailServiceProtocol'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_protocol_jump, "field 'foreclosureDetailServiceProtocolJump'");
    target.foreclosureDetailServiceProtocolJump = finder.castView(view, R.id.foreclosure_detail_service_protocol_jump, "field 'foreclosureDetailServiceProtocolJump'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_service_protocol_rela, "field 'foreclosureDetailServiceProtocolRela' and method 'onClick'");
    target.foreclosureDetailServiceProtocolRela = finder.castView(view, R.id.foreclosure_detail_service_protocol_rela, "field 'foreclosureDetailServiceProtocolRela'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and the field name differ here. The description string carries the field name webView
    // so that a failure points at the field.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.foreclosure_detail_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_ll, "field 'foreclosureDetailLl'");
    target.foreclosureDetailLl = finder.castView(view, R.id.foreclosure_detail_ll, "field 'foreclosureDetailLl'");
    // The apply button gets its listener here. Whether a click opens the next screen, shows a
    // dialog or does nothing is decided in the activity from login status and its state field.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_apply_for_resource, "field 'foreclosureDetailApplyForResource' and method 'onClick'");
    target.foreclosureDetailApplyForResource = finder.castView(view, R.id.foreclosure_detail_apply_for_resource, "field 'foreclosureDetailApplyForResource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back-to-top ImageButton receives clicks here, while its visibility is driven separately
    // by the activity's touch handler and its own click case.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_jump_to_top, "field 'foreclosureDetailJumpToTop' and method 'onClick'");
    target.foreclosureDetailJumpToTop = finder.castView(view, R.id.foreclosure_detail_jump_to_top, "field 'foreclosureDetailJumpToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity scrolls this view to the top and reads its first child's measured height, so
    // the element must be a ScrollView or castView fails.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_sc, "field 'foreclosureDetailSc'");
    target.foreclosureDetailSc = finder.castView(view, R.id.foreclosure_detail_sc, "field 'foreclosureDetailSc'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_notice, "field 'foreclosureDetailNotice'");
    target.foreclosureDetailNotice = finder.castView(view, R.id.foreclosure_detail_notice, "field 'foreclosureDetailNotice'");
    // foreclosureDetailView is declared as plain View, so the found view is assigned directly with
    // no cast and no type check.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_view, "field 'foreclosureDetailView'");
    target.foreclosureDetailView = view;
    view = finder.findRequiredView(source, R.id.foreclosure_detail_type, "field 'foreclosureDetailType'");
    target.foreclosureDetailType = finder.castView(view, R.id.foreclosure_detail_type, "field 'foreclosureDetailType'");
    // The field name does not mirror the id here. The activity's @Bind on foreclosureDetailTypeLin
    // uses this same type_ll id.
    view = finder.findRequiredView(source, R.id.foreclosure_detail_type_ll, "field 'foreclosureDetailTypeLin'");
    target.foreclosureDetailTypeLin = finder.castView(view, R.id.foreclosure_detail_type_ll, "field 'foreclosureDetailTypeLin'");
    // The views suffixed Right are the ones the activity fills with item values. They are bound
    // last, so a layout lacking any of them fails only near the end of bind, after every other
    // field is set.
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
    view = finder.findRequiredView(source, R.id.foreclosure_detail_place_right, "field 'foreclosureDetailPlaceRight'");
    target.foreclosureDetailPlaceRight = finder.castView(view, R.id.foreclosure_detail_place_right, "field 'foreclosureDetailPlaceRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_phone_right, "field 'foreclosureDetailPhoneRight'");
    target.foreclosureDetailPhoneRight = finder.castView(view, R.id.foreclosure_detail_phone_right, "field 'foreclosureDetailPhoneRight'");
    view = finder.findRequiredView(source, R.id.foreclosure_detail_manage_location_right, "field 'foreclosureDetailManageLocationRight'");
    target.foreclosureDetailManageLocationRight = finder.castView(view, R.id.foreclosure_detail_manage_location_right, "field 'foreclosureDetailManageLocationRight'");
  }

  /**
   * Clears each view reference held by the target. Only the fields are touched; the click
   * listeners attached in bind are left on their views.
   */
  @Override
  public void unbind(T target) {
    // After this call any use of these fields in the activity, such as in a network callback that
    // arrives late, sees null.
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
    // Nulling the field drops the activity's reference only; it does not stop or destroy the
    // WebView itself.
    target.webView = null;
    target.foreclosureDetailLl = null;
    target.foreclosureDetailApplyForResource = null;
    target.foreclosureDetailJumpToTop = null;
    target.foreclosureDetailSc = null;
    target.foreclosureDetailNotice = null;
    target.foreclosureDetailView = null;
    target.foreclosureDetailType = null;
    target.foreclosureDetailTypeLin = null;
    target.foreclosureDetailGuidePriceRight = null;
    target.foreclosureDetailCycleRight = null;
    target.foreclosureDetailReservePriceRight = null;
    target.foreclosureDetailPriorityPersonRight = null;
    target.foreclosureDetailDelayCycleRight = null;
    target.foreclosureDetailPlaceRight = null;
    target.foreclosureDetailPhoneRight = null;
    target.foreclosureDetailManageLocationRight = null;
  }
}
