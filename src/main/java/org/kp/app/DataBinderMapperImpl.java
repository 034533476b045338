/*
 * Resolves Android layout resource ids for this module's data-bound layouts into binding objects.
 * It also answers the reverse and naming lookups that the data binding library asks of a mapper.
 * getDataBinder for a single view first turns the R.layout id into a local number from 1 to 164
 * through INTERNAL_LAYOUT_ID_LOOKUP and insists that the root view carries a tag. It then hands
 * that number to one of four helpers chosen by blocks of 50, and the helper builds the binding
 * only when the tag string matches the one it expects. getLayoutId maps such a tag string back to
 * the R.layout id through InnerLayoutIdLookup, and convertBrIdToString maps a numeric binding
 * variable id to its name through InnerBrLookup. All three tables are static and are filled when
 * their class initializes, so they are complete before the first lookup reads them, and
 * collectDependencies lists the mappers of other modules.
 */
package org.kp.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.databinding.ProfileRecyclerBinding;
import org.kp.m.databinding.AppIntroBinding;
import org.kp.m.databinding.CovidBoosterBinding;
import org.kp.m.databinding.CovidResourceBinding2;
import org.kp.m.databinding.DashboardBinding;
import org.kp.m.databinding.DynamicCareGapsBinding;
import org.kp.m.databinding.InfluenzaLayoutBinding;
import org.kp.m.databinding.NotificationTakeOverBinding;
import org.kp.m.databinding.TodoListBinding;
import org.kp.m.databinding.PreventiveCareBinding;
import org.kp.m.databinding.ProfileSettingsBinding;
import org.kp.m.databinding.PviTooltipLayoutBinding;
import org.kp.m.databinding.CloseableContentBinding;
import org.kp.m.databinding.ProxyPickerBinding;
import org.kp.m.databinding.WaitTimeDetailBinding;
import org.kp.m.databinding.CovidResourceFooterBinding2;
import org.kp.m.databinding.DmcInfoCopyBinding;
import org.kp.m.databinding.HomeSectionsBinding;
import org.kp.m.databinding.SurgicalProcedureBinding;
import org.kp.m.databinding.AboutFluShotButtonBinding;
import org.kp.m.databinding.AlreadyReceivedFluShotDialogBinding;
import org.kp.m.databinding.CovidBoosterCardBinding;
import org.kp.m.databinding.CovidBoosterItemBinding2;
import org.kp.m.databinding.CareTeamCardBindingImpl;
import org.kp.m.databinding.AnnualHealthAssessmentBinding;
import org.kp.m.databinding.FluShotOptionsBinding;
import org.kp.m.databinding.CareGapHeaderBinding;
import org.kp.m.databinding.AppointmentItemBinding3;
import org.kp.m.databinding.GmwItemBinding2;
import org.kp.m.databinding.DashboardGmwBinding;
import org.kp.m.databinding.AppointmentLocationBinding;
import org.kp.m.databinding.ChatSessionHeaderBinding;
import org.kp.m.databinding.CareTeamCardBinding;
import org.kp.m.databinding.ProxyGoButtonBinding;
import org.kp.m.databinding.DynamicCareGapsDialogBinding;
import org.kp.m.databinding.FluShotDialogBinding2;
import org.kp.m.databinding.FluShotDialogBindingImpl;
import org.kp.m.databinding.SoonestAvailableAppointmentBinding;
import org.kp.m.databinding.CareTeamUnavailableBinding;
import org.kp.m.databinding.AboutKpItemBinding2;
import org.kp.m.databinding.TickItemBinding;
import org.kp.m.databinding.CaregapFacilityItemBinding;
import org.kp.m.databinding.ProgressBarBinding;
import org.kp.m.databinding.CovidResourceSectionItemBinding;
import org.kp.m.databinding.CovidResourceItemBinding;
import org.kp.m.databinding.CovidResourceLoadingBinding2;
import org.kp.m.databinding.CareGapItemTitleBinding;
import org.kp.m.databinding.CareGapsItemHeaderBinding;
import org.kp.m.databinding.DynamicCareGapsItemBinding3;
import org.kp.m.databinding.CareGapSubHeaderBindingImpl;
import org.kp.m.databinding.DynamicCareGapItemBinding4;
import org.kp.m.databinding.EmptyViewBinding;
import org.kp.m.databinding.DynamicCareGapItemBinding;
import org.kp.m.databinding.CareGapItemBinding;
import org.kp.m.databinding.DynamicCareGapItemBinding2;
import org.kp.m.databinding.DynamicCareGapsItemBinding;
import org.kp.m.databinding.DynamicCareGapsItemBinding2;
import org.kp.m.databinding.FacilityItemBinding;
import org.kp.m.databinding.DynamicCareGapItemBinding3;
import org.kp.m.databinding.CareGapItemBinding2;
import org.kp.m.databinding.CareGapItemBinding3;
import org.kp.m.databinding.CareGapFeedbackItemBinding;
import org.kp.m.databinding.CareGapItemBindingImpl;
import org.kp.m.databinding.DynamicCareGapsPermissionBinding2;
import org.kp.m.databinding.SubTitleBinding;
import org.kp.m.databinding.DynamicCareGapNavigateBinding;
import org.kp.m.databinding.CareGapSummaryBinding;
import org.kp.m.databinding.EnterpriseBookingCareTeamBinding2;
import org.kp.m.databinding.HomeCareTeamBinding;
import org.kp.m.databinding.ProxyHeaderBindingImpl;
import org.kp.m.databinding.GetCareBottomsheetBinding;
import org.kp.m.databinding.GetCareOptionItemBinding;
import org.kp.m.databinding.ShimmerSectionBinding;
import org.kp.m.databinding.AfterHourCareBinding2;
import org.kp.m.databinding.AppointmentItemBinding4;
import org.kp.m.databinding.BillPayItemBindingImpl;
import org.kp.m.databinding.CareTeamItemBinding;
import org.kp.m.databinding.Covid19CareItemBinding;
import org.kp.m.databinding.FooterBinding;
import org.kp.m.databinding.NoDataItemBinding;
import org.kp.m.databinding.ErrorItemBinding;
import org.kp.m.databinding.FavoriteFacilityItemBinding;
import org.kp.m.databinding.GetCareBindingImpl;
import org.kp.m.databinding.HomeGmwBinding2;
import org.kp.m.databinding.PlayStoreBannerBinding;
import org.kp.m.databinding.GreetingBinding;
import org.kp.m.databinding.HeaderItemBinding2;
import org.kp.m.databinding.HeaderItemBinding3;
import org.kp.m.databinding.HospitalStayBindingImpl;
import org.kp.m.databinding.KillSwitchDeniedEntitlementBinding;
import org.kp.m.databinding.ItineraryHealthTodoBinding;
import org.kp.m.databinding.AppointmentItemBinding;
import org.kp.m.databinding.ItineraryBinding;
import org.kp.m.databinding.GreetingSectionBinding;
import org.kp.m.databinding.GreetingHealthTodoBinding;
import org.kp.m.databinding.OffPremPviBindingImpl;
import org.kp.m.databinding.SurgicalAppointmentBinding;
import org.kp.m.databinding.OnPremCareGapBinding2;
import org.kp.m.databinding.OnPremWayfindingBinding;
import org.kp.m.databinding.AppointmentItemBindingImpl;
import org.kp.m.databinding.DashboardItineraryBinding;
import org.kp.m.databinding.GreetingBindingImpl;
import org.kp.m.databinding.HealthToDoItemBinding;
import org.kp.m.databinding.AlertItemBinding2;
import org.kp.m.databinding.AlertItemBinding;
import org.kp.m.databinding.PermissionBannerBinding;
import org.kp.m.databinding.PrescriptionItemBinding;
import org.kp.m.databinding.PreventiveCareItemBinding2;
import org.kp.m.databinding.RefreshButtonBindingImpl;
import org.kp.m.databinding.RegionSwitcherBinding;
import org.kp.m.databinding.VisibilityBinding;
import org.kp.m.databinding.ShimmerItemBinding;
import org.kp.m.databinding.SubHeaderBinding;
import org.kp.m.databinding.SubHeaderWithIconBindingImpl;
import org.kp.m.databinding.DashboardTitleBindingImpl;
import org.kp.m.databinding.ErrorItemBinding2;
import org.kp.m.databinding.ViewMoreFooterBinding2;
import org.kp.m.databinding.ReceiveCareCardBinding;
import org.kp.m.databinding.BedsideItemBinding;
import org.kp.m.databinding.HealthTodoItemBinding;
import org.kp.m.databinding.PastVisitInformationBinding2;
import org.kp.m.databinding.SurgicalProcedureItemBinding;
import org.kp.m.databinding.FacilityMapSpacerBinding;
import org.kp.m.databinding.ViewMoreFooterBinding;
import org.kp.m.databinding.MedicaidBinding;
import org.kp.m.databinding.MemberTransitionHeaderBinding;
import org.kp.m.databinding.FooterBindingImpl;
import org.kp.m.databinding.EnterpriseBookingCareTeamBinding3;
import org.kp.m.databinding.NotificationItemBinding2;
import org.kp.m.databinding.NotificationButtonBinding2;
import org.kp.m.databinding.NotificationButtonBinding;
import org.kp.m.databinding.NotificationItemBinding;
import org.kp.m.databinding.DividerBinding;
import org.kp.m.databinding.PapPromoItemBinding;
import org.kp.m.databinding.ItemTitleBinding;
import org.kp.m.databinding.TitleItemStateBinding;
import org.kp.m.databinding.PreventiveCareGapBinding2;
import org.kp.m.databinding.ProxyItemBinding2;
import org.kp.m.databinding.PreventiveCareActionItemBinding;
import org.kp.m.databinding.RegionSwitcherBindingImpl;
import org.kp.m.databinding.ProfileSettingsSwitchBinding;
import org.kp.m.databinding.ProfileSettingsItemBinding;
import org.kp.m.databinding.VisibilityBinding2;
import org.kp.m.databinding.IsVisibleBinding;
import org.kp.m.databinding.VisibilityViewBinding;
import org.kp.m.databinding.ProxyItemBinding;
import org.kp.m.databinding.SoonestAppointmentButtonBinding;
import org.kp.m.databinding.HeaderItemBinding;
import org.kp.m.databinding.SurgicalProcedureItemBindingImpl;
import org.kp.m.databinding.PlaceholderViewBinding;
import org.kp.m.databinding.TodoListItemBinding;
import org.kp.m.databinding.CareGapsSubTitleBinding;
import org.kp.m.databinding.DynamicCareGapsItemBinding4;
import org.kp.m.databinding.CostEstimationBinding;
import org.kp.m.databinding.YourHealthInfoItemBinding;
import org.kp.m.databinding.PreventiveCareItemBinding3;
import org.kp.m.databinding.PreventiveCareItemBinding;
import org.kp.m.databinding.PreventiveProxyPickerBinding;
import org.kp.m.databinding.PreventiveCareErrorBinding;
import org.kp.m.databinding.PreventiveCareProxyPickerBinding;
import org.kp.m.databinding.PreventiveCareSubtitleBindingImpl;
import org.kp.m.databinding.OnPremCareGapFlowLayoutBindingImpl;
import org.kp.m.databinding.OnPremButtonBinding;
import org.kp.m.databinding.FluShotDialogBinding;

/**
 * Holds no instance state: every method reads only the static tables declared below, so one
 * instance can serve any number of calls and separate instances answer identically. It resolves
 * only the layouts put into INTERNAL_LAYOUT_ID_LOOKUP. For any other layout id getDataBinder
 * returns null, and for any unknown tag getLayoutId returns 0, so callers must be ready for both
 * of those "not mine" answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for this module's layouts run densely from 1 to 164, one per layout, in the same
   * order as the puts into INTERNAL_LAYOUT_ID_LOOKUP. Zero is left unused, and that matters
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any value not
   * above 0 as a foreign layout. The values also fix which helper handles a layout: (n - 1) / 50
   * gives 0 for 1..50, 1 for 51..100, 2 for 101..150 and 3 for 151..164.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYAPPINTRO = 2;

  private static final int LAYOUT_ACTIVITYCOVIDBOOSTER = 3;

  private static final int LAYOUT_ACTIVITYCOVIDRESOURCELIST = 4;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 5;

  private static final int LAYOUT_ACTIVITYDYNAMICCAREGAPSDETAIL = 6;

  private static final int LAYOUT_ACTIVITYINFLUENZADETAIL = 7;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONTAKEOVER = 8;

  private static final int LAYOUT_ACTIVITYONYOURNEXTVISIT = 9;

  private static final int LAYOUT_ACTIVITYPREVENTIVECARESECTIONLIST = 10;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 11;

  private static final int LAYOUT_ACTIVITYPVITOOLTIPCONTENT = 12;

  private static final int LAYOUT_ACTIVITYTOOLTIPCONTENT = 13;

  private static final int LAYOUT_ACTIVITYVUCPROXYPICKER = 14;

  private static final int LAYOUT_ACTIVITYWAITTIMEDETAIL = 15;

  private static final int LAYOUT_COVIDRESOURCELISTFOOTERLAYOUT = 16;

  private static final int LAYOUT_DIALOGINFOBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTSURGICALPROCEDUREBOTTOMSHEET = 19;

  private static final int LAYOUT_INCLUDEABOUTFLUSHOT = 20;

  private static final int LAYOUT_INCLUDEALREADYRECEIVEDFLUSHOTDIALOG = 21;

  private static final int LAYOUT_INCLUDECOVIDBOOSTERDETAILS = 22;

  private static final int LAYOUT_INCLUDECOVIDBOOSTEROPTIONS = 23;

  private static final int LAYOUT_INCLUDEENTERPRISEBOOKINGHEALTHASSESMENT = 24;

  private static final int LAYOUT_INCLUDEENTERPRISEBOOKINGNOAPPOINTMENTSHEALTHASSESSMENT = 25;

  private static final int LAYOUT_INCLUDEFLUSHOTDETAILS = 26;

  private static final int LAYOUT_INCLUDEFLUSHOTOPTIONS = 27;

  private static final int LAYOUT_INCLUDEHOMEAPPOINTMENTITEMSTATUS = 28;

  private static final int LAYOUT_INCLUDEHOMEGMW = 29;

  private static final int LAYOUT_INCLUDEHOMEGMWHUB = 30;

  private static final int LAYOUT_INCLUDELOCATIONOFFICEAPPOINTMENT = 31;

  private static final int LAYOUT_INCLUDEMEMBERSERVICEBANNER = 32;

  private static final int LAYOUT_INCLUDENEXTAVAILABLEAPPOINTMENT = 33;

  private static final int LAYOUT_INCLUDEPROXYGOBUTTON = 34;

  private static final int LAYOUT_INCLUDERETURNBACKCONFIRMATIONDIALOG = 35;

  private static final int LAYOUT_INCLUDESCHEDULEBOOSTERCONFIRMATIONDIALOG = 36;

  private static final int LAYOUT_INCLUDESCHEDULEFLUSHOTCONFIRMATIONDIALOG = 37;

  private static final int LAYOUT_INCLUDESCHEDULESOONESTAPPOINTMENT = 38;

  private static final int LAYOUT_INCLUDEUNAVAILABLEHOMECARETEAMTEXTVIEW = 39;

  private static final int LAYOUT_ITEMABOUTKP = 40;

  private static final int LAYOUT_ITEMCAREGAPEMPTYSTATE = 41;

  private static final int LAYOUT_ITEMCAREGAPLISTFACILITYNAME = 42;

  private static final int LAYOUT_ITEMCAREGAPLISTPROGRESSSPINNER = 43;

  private static final int LAYOUT_ITEMCOVIDRESOURCEHEADERSECTION = 44;

  private static final int LAYOUT_ITEMCOVIDRESOURCEINFO = 45;

  private static final int LAYOUT_ITEMCOVIDRESOURCELOADING = 46;

  private static final int LAYOUT_ITEMDYNAMICCAREDAPSDETAILHEADERSTATE = 47;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSACTIONHEADER = 48;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSACTIONITEM = 49;

  /**
   * Last number in the first helper's block: (50 - 1) / 50 = 0, so createBindingForLayouts1To50
   * owns this layout. The next constant, 51, gives (51 - 1) / 50 = 1 and belongs to the second
   * helper, so a case for 50 must stay in the first switch.
   */
  private static final int LAYOUT_ITEMDYNAMICCAREGAPSACTIONSUBHEADER = 50;

  /**
   * First number handled by createBindingForLayouts51To100. The helpers switch on these constants
   * rather than on literals, so renumbering moves the case values with them. However, a layout
   * whose number crosses a multiple of 50 after renumbering must also move into the neighbouring
   * helper's switch, or getDataBinder will return null for it.
   */
  private static final int LAYOUT_ITEMDYNAMICCAREGAPSDETAILABOUTSTATE = 51;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSDETAILFOOTERSTATE = 52;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSDETAILROWSTATE = 53;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSDETAILSCHEDULINGUNAVAILABLEROWSTATE = 54;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSDETAILTAG = 55;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSEMPTYSTATE = 56;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSERRORSTATE = 57;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSFACILITYNAME = 58;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSFEATUREBODY = 59;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSFEATUREFOOTER = 60;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSFEATUREHEADERITEM = 61;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSFEEDBACK = 62;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSLOADING = 63;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSPERMISSION = 64;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSSUBTITLE = 65;

  private static final int LAYOUT_ITEMDYNAMICCAREGAPSWAITTIME = 66;

  private static final int LAYOUT_ITEMDYNAMICCAREWAITTIMEDETAILS = 67;

  private static final int LAYOUT_ITEMENTERPRISEBOOKINGCARETEAM = 68;

  private static final int LAYOUT_ITEMENTERPRISEBOOKINGDENIEDMSG = 69;

  private static final int LAYOUT_ITEMENTERPRISEBOOKINGHOMEHEADER = 70;

  private static final int LAYOUT_ITEMGETCAREACTION = 71;

  private static final int LAYOUT_ITEMGETCAREOTHERACTION = 72;

  private static final int LAYOUT_ITEMGETCARESHIMMER = 73;

  private static final int LAYOUT_ITEMHOMEAFTERHOURCARE = 74;

  private static final int LAYOUT_ITEMHOMEAPPOINTMENT = 75;

  private static final int LAYOUT_ITEMHOMEBILLPAY = 76;

  private static final int LAYOUT_ITEMHOMECARETEAM = 77;

  private static final int LAYOUT_ITEMHOMECOVID19CARE = 78;

  private static final int LAYOUT_ITEMHOMEDETAILFOOTERVIEW = 79;

  private static final int LAYOUT_ITEMHOMEEMPTYVIEW = 80;

  private static final int LAYOUT_ITEMHOMEERRORVIEW = 81;

  private static final int LAYOUT_ITEMHOMEFAVORITEFACILITIES = 82;

  private static final int LAYOUT_ITEMHOMEGETCARE = 83;

  private static final int LAYOUT_ITEMHOMEGMW = 84;

  private static final int LAYOUT_ITEMHOMEGOTOPLAYSTOREFOOTER = 85;

  private static final int LAYOUT_ITEMHOMEGREETING = 86;

  private static final int LAYOUT_ITEMHOMEHEADER = 87;

  private static final int LAYOUT_ITEMHOMEHEADERWITHLEFTICON = 88;

  private static final int LAYOUT_ITEMHOMEHOSPITALSTAY = 89;

  private static final int LAYOUT_ITEMHOMEKILLSWITCHDENIEDENTITLEMENT = 90;

  private static final int LAYOUT_ITEMHOMEOFFPREMHEALTHTODOONLY = 91;

  private static final int LAYOUT_ITEMHOMEOFFPREMWITHAPPOINTMENT = 92;

  private static final int LAYOUT_ITEMHOMEOFFPREMWITHAPPOINTMENTHEALTHTODO = 93;

  private static final int LAYOUT_ITEMHOMEOFFPREMWITHBEDSIDE = 94;

  private static final int LAYOUT_ITEMHOMEOFFPREMWITHHEALTHTODOLIST = 95;

  private static final int LAYOUT_ITEMHOMEOFFPREMWITHPVI = 96;

  private static final int LAYOUT_ITEMHOMEOFFPREMWITHSURGICALPROCEDURE = 97;

  private static final int LAYOUT_ITEMHOMEONPREMCAREGAP = 98;

  private static final int LAYOUT_ITEMHOMEONPREMWAYFINDING = 99;

  /**
   * Last number of the second block: (100 - 1) / 50 = 1. Its case sits at the end of
   * createBindingForLayouts51To100. Putting it in any other helper would make getDataBinder return
   * null for this layout, because the dispatcher only calls the second helper for group 1.
   */
  private static final int LAYOUT_ITEMHOMEONPREMWITHAPPOINTMENT = 100;

  /**
   * (101 - 1) / 50 = 2, so this layout and the next 49 numbers are resolved by
   * createBindingForLayouts101To150.
   */
  private static final int LAYOUT_ITEMHOMEONPREMWITHAPPOINTMENTANDHEALTHTODOLIST = 101;

  private static final int LAYOUT_ITEMHOMEONPREMWITHGREETING = 102;

  private static final int LAYOUT_ITEMHOMEONPREMWITHHEALTHTODOLIST = 103;

  private static final int LAYOUT_ITEMHOMEP1ALERT = 104;

  private static final int LAYOUT_ITEMHOMEP2ALERT = 105;

  private static final int LAYOUT_ITEMHOMEPERMISSIONBANNER = 106;

  private static final int LAYOUT_ITEMHOMEPRESCRIPTION = 107;

  private static final int LAYOUT_ITEMHOMEPREVENTIVECARELAYOUT = 108;

  private static final int LAYOUT_ITEMHOMEREFRESHLAYOUT = 109;

  private static final int LAYOUT_ITEMHOMEREGIONCHANGEDYNAMICLAYOUT = 110;

  private static final int LAYOUT_ITEMHOMESEPRATOR = 111;

  private static final int LAYOUT_ITEMHOMESHIMMER = 112;

  private static final int LAYOUT_ITEMHOMESUBHEADER = 113;

  private static final int LAYOUT_ITEMHOMESUBHEADERWITHICONITEM = 114;

  private static final int LAYOUT_ITEMHOMESUBHEADERWITHRIGHTALIGNED = 115;

  private static final int LAYOUT_ITEMHOMESURGICALKILLSWITCHERRORVIEW = 116;

  private static final int LAYOUT_ITEMHOMEVIEWMOREFOOTER = 117;

  private static final int LAYOUT_ITEMINCLUDEAPPOINTMENTROW = 118;

  private static final int LAYOUT_ITEMINCLUDEBEDSIDE = 119;

  private static final int LAYOUT_ITEMINCLUDEHEALTHTODOLIST = 120;

  private static final int LAYOUT_ITEMINCLUDEPVI = 121;

  private static final int LAYOUT_ITEMINCLUDESURGICALAPPOINTMENT = 122;

  private static final int LAYOUT_ITEMINCLUDEWAYFINDINGONPREM = 123;

  private static final int LAYOUT_ITEMLINKACCOUNTFOOTERVIEW = 124;

  private static final int LAYOUT_ITEMMEDICAID = 125;

  private static final int LAYOUT_ITEMMEMBERTRANSITION = 126;

  private static final int LAYOUT_ITEMMEMBERTRANSITIONFOOTERVIEW = 127;

  private static final int LAYOUT_ITEMNOAPPOINTMENTSHOMECARETEAM = 128;

  private static final int LAYOUT_ITEMNOTIFICATIONTAKEOVERHEADER = 129;

  private static final int LAYOUT_ITEMNOTIFICATIONTAKEOVERPHARMACYON = 130;

  private static final int LAYOUT_ITEMNOTIFICATIONTAKEOVERREMIND = 131;

  private static final int LAYOUT_ITEMNOTIFICATIONTAKEOVERSUBHEADER = 132;

  private static final int LAYOUT_ITEMOTHERACTIONSEPARATOR = 133;

  private static final int LAYOUT_ITEMPAPPROMOINFOLAYOUT = 134;

  private static final int LAYOUT_ITEMPHONENUMBERLIST = 135;

  private static final int LAYOUT_ITEMPREVENTIVEACTIONHEADER = 136;

  private static final int LAYOUT_ITEMPREVENTIVECAREGAPLAYOUT = 137;

  private static final int LAYOUT_ITEMPREVENTIVECAREPROXY = 138;

  private static final int LAYOUT_ITEMPREVENTIVECARESECTION = 139;

  private static final int LAYOUT_ITEMPROFILESETTINGSAREAOFCARE = 140;

  private static final int LAYOUT_ITEMPROFILESETTINGSCHECKMARKED = 141;

  private static final int LAYOUT_ITEMPROFILESETTINGSCOMMON = 142;

  private static final int LAYOUT_ITEMPROFILESETTINGSPADDINGSEPARATOR = 143;

  private static final int LAYOUT_ITEMPROFILESETTINGSSECTIONSEPARATOR = 144;

  private static final int LAYOUT_ITEMPROFILESETTINGSSEPARATOR = 145;

  private static final int LAYOUT_ITEMPROXYPICKER = 146;

  private static final int LAYOUT_ITEMSCHEDULESOONESTAVAILABLEAPPOINTMENT = 147;

  private static final int LAYOUT_ITEMSURGICALPROCEDUREDEEPLINK = 148;

  private static final int LAYOUT_ITEMSURGICALPROCEDUREINFOTEXT = 149;

  /**
   * (150 - 1) / 50 = 2, still the third helper; 150 is the last number that helper switches on,
   * and 151 starts the fourth.
   */
  private static final int LAYOUT_ITEMTODOLISTFOOTER = 150;

  /**
   * (151 - 1) / 50 = 3, the highest group getDataBinder dispatches. A new layout numbered 165 to
   * 200 would still land in group 3 and needs a case in the fourth helper. One numbered above 200
   * would give group 4, which no branch handles, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_ITEMTODOLISTHEADER = 151;

  private static final int LAYOUT_ITEMTODOLISTSUBTITLE = 152;

  private static final int LAYOUT_ITEMWAITTIMEDETAILHEADER = 153;

  private static final int LAYOUT_ITEMWEBVIEW = 154;

  private static final int LAYOUT_ITEMYOURHEALTHCARELAYOUT = 155;

  private static final int LAYOUT_ITEMYOURHEALTHINFOFOOTER = 156;

  private static final int LAYOUT_ITEMYOURHEALTHINFOHEADER = 157;

  private static final int LAYOUT_PREVENTIVECAREDESTINATIONPROXYPICKER = 158;

  private static final int LAYOUT_PREVENTIVECAREERRORSCREENFRAGMENT = 159;

  private static final int LAYOUT_PREVENTIVECAREPROXYLISTITEM = 160;

  private static final int LAYOUT_PREVENTIVECARESUBTITLE = 161;

  private static final int LAYOUT_VIEWONPREMDOUBLEBUTTON = 162;

  private static final int LAYOUT_VIEWONPREMSINGLEBUTTON = 163;

  /**
   * Highest local number, equal to the count of layouts. The capacity of 164 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys matches this count.
   */
  private static final int LAYOUT_VIEWTHREEOPTIONCUSTOMDIALOG = 164;

  /**
   * Maps R.layout ids, which are large resource constants, to the small local numbers above: the
   * key is the layout id and the value is the local number. SparseIntArray stores both as
   * primitive ints and finds keys by binary search over its sorted keys. Its get returns 0 when a
   * layout id is absent, which is how getDataBinder recognises layouts it does not own. The
   * initial capacity of 164 equals the number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  static {
    // Filled once, when the class initializes, before any method can read the table. The puts run
    // through the constants 1 to 164 in order, each used once. A layout missing from these puts is
    // treated as foreign even if a helper has a case for it, because getDataBinder stops at the 0
    // from the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_intro, LAYOUT_ACTIVITYAPPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_covid_booster, LAYOUT_ACTIVITYCOVIDBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_covid_resource_list, LAYOUT_ACTIVITYCOVIDRESOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_care_gaps_detail, LAYOUT_ACTIVITYDYNAMICCAREGAPSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_influenza_detail, LAYOUT_ACTIVITYINFLUENZADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_take_over, LAYOUT_ACTIVITYNOTIFICATIONTAKEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_your_next_visit, LAYOUT_ACTIVITYONYOURNEXTVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preventive_care_section_list, LAYOUT_ACTIVITYPREVENTIVECARESECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pvi_tool_tip_content, LAYOUT_ACTIVITYPVITOOLTIPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_tip_content, LAYOUT_ACTIVITYTOOLTIPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vuc_proxy_picker, LAYOUT_ACTIVITYVUCPROXYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_time_detail, LAYOUT_ACTIVITYWAITTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_resource_list_footer_layout, LAYOUT_COVIDRESOURCELISTFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info_bottom_sheet, LAYOUT_DIALOGINFOBOTTOMSHEET);
    // Worked example: R.layout.fragment_home is stored against 18, so getDataBinder computes (18 -
    // 1) / 50 = 0 and calls the first helper. That helper builds a HomeSectionsBinding once the
    // tag "layout/fragment_home_0" is confirmed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_surgical_procedure_bottom_sheet, LAYOUT_FRAGMENTSURGICALPROCEDUREBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_about_flushot, LAYOUT_INCLUDEABOUTFLUSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_already_received_flu_shot_dialog, LAYOUT_INCLUDEALREADYRECEIVEDFLUSHOTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_covid_booster_details, LAYOUT_INCLUDECOVIDBOOSTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_covid_booster_options, LAYOUT_INCLUDECOVIDBOOSTEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_enterprise_booking_health_assesment, LAYOUT_INCLUDEENTERPRISEBOOKINGHEALTHASSESMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_enterprise_booking_no_appointments_health_assessment, LAYOUT_INCLUDEENTERPRISEBOOKINGNOAPPOINTMENTSHEALTHASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_flushot_details, LAYOUT_INCLUDEFLUSHOTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_flushot_options, LAYOUT_INCLUDEFLUSHOTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_appointment_item_status, LAYOUT_INCLUDEHOMEAPPOINTMENTITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_gmw, LAYOUT_INCLUDEHOMEGMW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home_gmw_hub, LAYOUT_INCLUDEHOMEGMWHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_location_office_appointment, LAYOUT_INCLUDELOCATIONOFFICEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_member_service_banner, LAYOUT_INCLUDEMEMBERSERVICEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_next_available_appointment, LAYOUT_INCLUDENEXTAVAILABLEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_proxy_go_button, LAYOUT_INCLUDEPROXYGOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_return_back_confirmation_dialog, LAYOUT_INCLUDERETURNBACKCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_schedule_booster_confirmation_dialog, LAYOUT_INCLUDESCHEDULEBOOSTERCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_schedule_flu_shot_confirmation_dialog, LAYOUT_INCLUDESCHEDULEFLUSHOTCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_schedule_soonest_appointment, LAYOUT_INCLUDESCHEDULESOONESTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_unavailable_home_careteam_textview, LAYOUT_INCLUDEUNAVAILABLEHOMECARETEAMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_kp, LAYOUT_ITEMABOUTKP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_gap_empty_state, LAYOUT_ITEMCAREGAPEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_caregap_list_facility_name, LAYOUT_ITEMCAREGAPLISTFACILITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_caregap_list_progress_spinner, LAYOUT_ITEMCAREGAPLISTPROGRESSSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_covid_resource_header_section, LAYOUT_ITEMCOVIDRESOURCEHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_covid_resource_info, LAYOUT_ITEMCOVIDRESOURCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_covid_resource_loading, LAYOUT_ITEMCOVIDRESOURCELOADING);
    // Keys use the exact resource names, including the spelling
    // item_dynamic_care_daps_detail_header_state. The same spelling appears in the tag literal at
    // the matching case and in InnerLayoutIdLookup, and all three must agree for the layout to
    // resolve in both directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_daps_detail_header_state, LAYOUT_ITEMDYNAMICCAREDAPSDETAILHEADERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_action_header, LAYOUT_ITEMDYNAMICCAREGAPSACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_action_item, LAYOUT_ITEMDYNAMICCAREGAPSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_action_sub_header, LAYOUT_ITEMDYNAMICCAREGAPSACTIONSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_detail_about_state, LAYOUT_ITEMDYNAMICCAREGAPSDETAILABOUTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_detail_footer_state, LAYOUT_ITEMDYNAMICCAREGAPSDETAILFOOTERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_detail_row_state, LAYOUT_ITEMDYNAMICCAREGAPSDETAILROWSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_detail_scheduling_unavailable_row_state, LAYOUT_ITEMDYNAMICCAREGAPSDETAILSCHEDULINGUNAVAILABLEROWSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_detail_tag, LAYOUT_ITEMDYNAMICCAREGAPSDETAILTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_empty_state, LAYOUT_ITEMDYNAMICCAREGAPSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_error_state, LAYOUT_ITEMDYNAMICCAREGAPSERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_facility_name, LAYOUT_ITEMDYNAMICCAREGAPSFACILITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_feature_body, LAYOUT_ITEMDYNAMICCAREGAPSFEATUREBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_feature_footer, LAYOUT_ITEMDYNAMICCAREGAPSFEATUREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_feature_header_item, LAYOUT_ITEMDYNAMICCAREGAPSFEATUREHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_feedback, LAYOUT_ITEMDYNAMICCAREGAPSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_loading, LAYOUT_ITEMDYNAMICCAREGAPSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_permission, LAYOUT_ITEMDYNAMICCAREGAPSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_subtitle, LAYOUT_ITEMDYNAMICCAREGAPSSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_gaps_wait_time, LAYOUT_ITEMDYNAMICCAREGAPSWAITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_care_wait_time_details, LAYOUT_ITEMDYNAMICCAREWAITTIMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_booking_care_team, LAYOUT_ITEMENTERPRISEBOOKINGCARETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_booking_denied_msg, LAYOUT_ITEMENTERPRISEBOOKINGDENIEDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_booking_home_header, LAYOUT_ITEMENTERPRISEBOOKINGHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_care_action, LAYOUT_ITEMGETCAREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_care_other_action, LAYOUT_ITEMGETCAREOTHERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_care_shimmer, LAYOUT_ITEMGETCARESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_after_hour_care, LAYOUT_ITEMHOMEAFTERHOURCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_appointment, LAYOUT_ITEMHOMEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_bill_pay, LAYOUT_ITEMHOMEBILLPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_care_team, LAYOUT_ITEMHOMECARETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_covid_19_care, LAYOUT_ITEMHOMECOVID19CARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_detail_footer_view, LAYOUT_ITEMHOMEDETAILFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_empty_view, LAYOUT_ITEMHOMEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_error_view, LAYOUT_ITEMHOMEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_favorite_facilities, LAYOUT_ITEMHOMEFAVORITEFACILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_get_care, LAYOUT_ITEMHOMEGETCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_gmw, LAYOUT_ITEMHOMEGMW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_got_to_play_store_footer, LAYOUT_ITEMHOMEGOTOPLAYSTOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_greeting, LAYOUT_ITEMHOMEGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header, LAYOUT_ITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_header_with_left_icon, LAYOUT_ITEMHOMEHEADERWITHLEFTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hospital_stay, LAYOUT_ITEMHOMEHOSPITALSTAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_killswitch_denied_entitlement, LAYOUT_ITEMHOMEKILLSWITCHDENIEDENTITLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_off_prem_health_todo_only, LAYOUT_ITEMHOMEOFFPREMHEALTHTODOONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_off_prem_with_appointment, LAYOUT_ITEMHOMEOFFPREMWITHAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_off_prem_with_appointment_health_todo, LAYOUT_ITEMHOMEOFFPREMWITHAPPOINTMENTHEALTHTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_off_prem_with_bedside, LAYOUT_ITEMHOMEOFFPREMWITHBEDSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_off_prem_with_health_todo_list, LAYOUT_ITEMHOMEOFFPREMWITHHEALTHTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_off_prem_with_pvi, LAYOUT_ITEMHOMEOFFPREMWITHPVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_off_prem_with_surgical_procedure, LAYOUT_ITEMHOMEOFFPREMWITHSURGICALPROCEDURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_on_prem_care_gap, LAYOUT_ITEMHOMEONPREMCAREGAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_on_prem_wayfinding, LAYOUT_ITEMHOMEONPREMWAYFINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_on_prem_with_appointment, LAYOUT_ITEMHOMEONPREMWITHAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_on_prem_with_appointment_and_health_todo_list, LAYOUT_ITEMHOMEONPREMWITHAPPOINTMENTANDHEALTHTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_on_prem_with_greeting, LAYOUT_ITEMHOMEONPREMWITHGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_on_prem_with_health_todo_list, LAYOUT_ITEMHOMEONPREMWITHHEALTHTODOLIST);
    // R.layout.item_home_p1_alert maps to 104: (104 - 1) / 50 = 2, so the third helper handles it
    // and builds AlertItemBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_p1_alert, LAYOUT_ITEMHOMEP1ALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_p2_alert, LAYOUT_ITEMHOMEP2ALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_permission_banner, LAYOUT_ITEMHOMEPERMISSIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_prescription, LAYOUT_ITEMHOMEPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_preventive_care_layout, LAYOUT_ITEMHOMEPREVENTIVECARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_refresh_layout, LAYOUT_ITEMHOMEREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_region_change_dynamic_layout, LAYOUT_ITEMHOMEREGIONCHANGEDYNAMICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_seprator, LAYOUT_ITEMHOMESEPRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_shimmer, LAYOUT_ITEMHOMESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sub_header, LAYOUT_ITEMHOMESUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sub_header_with_icon_item, LAYOUT_ITEMHOMESUBHEADERWITHICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_sub_header_with_right_aligned, LAYOUT_ITEMHOMESUBHEADERWITHRIGHTALIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_surgical_killswitch_error_view, LAYOUT_ITEMHOMESURGICALKILLSWITCHERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_view_more_footer, LAYOUT_ITEMHOMEVIEWMOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_appointment_row, LAYOUT_ITEMINCLUDEAPPOINTMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_bed_side, LAYOUT_ITEMINCLUDEBEDSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_health_todo_list, LAYOUT_ITEMINCLUDEHEALTHTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_pvi, LAYOUT_ITEMINCLUDEPVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_surgical_appointment, LAYOUT_ITEMINCLUDESURGICALAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_way_finding_on_prem, LAYOUT_ITEMINCLUDEWAYFINDINGONPREM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_account_footer_view, LAYOUT_ITEMLINKACCOUNTFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medi_caid, LAYOUT_ITEMMEDICAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_transition, LAYOUT_ITEMMEMBERTRANSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_transition_footer_view, LAYOUT_ITEMMEMBERTRANSITIONFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_appointments_home_care_team, LAYOUT_ITEMNOAPPOINTMENTSHOMECARETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_take_over_header, LAYOUT_ITEMNOTIFICATIONTAKEOVERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_take_over_pharmacy_on, LAYOUT_ITEMNOTIFICATIONTAKEOVERPHARMACYON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_take_over_remind, LAYOUT_ITEMNOTIFICATIONTAKEOVERREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_take_over_sub_header, LAYOUT_ITEMNOTIFICATIONTAKEOVERSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_action_separator, LAYOUT_ITEMOTHERACTIONSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pap_promo_info_layout, LAYOUT_ITEMPAPPROMOINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_number_list, LAYOUT_ITEMPHONENUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preventive_action_header, LAYOUT_ITEMPREVENTIVEACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preventive_care_gap_layout, LAYOUT_ITEMPREVENTIVECAREGAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preventive_care_proxy, LAYOUT_ITEMPREVENTIVECAREPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preventive_care_section, LAYOUT_ITEMPREVENTIVECARESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_settings_area_of_care, LAYOUT_ITEMPROFILESETTINGSAREAOFCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_settings_check_marked, LAYOUT_ITEMPROFILESETTINGSCHECKMARKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_settings_common, LAYOUT_ITEMPROFILESETTINGSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_settings_padding_separator, LAYOUT_ITEMPROFILESETTINGSPADDINGSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_settings_section_separator, LAYOUT_ITEMPROFILESETTINGSSECTIONSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_settings_separator, LAYOUT_ITEMPROFILESETTINGSSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proxy_picker, LAYOUT_ITEMPROXYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_soonest_available_appointment, LAYOUT_ITEMSCHEDULESOONESTAVAILABLEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_surgical_procedure_deep_link, LAYOUT_ITEMSURGICALPROCEDUREDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_surgical_procedure_info_text, LAYOUT_ITEMSURGICALPROCEDUREINFOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_list_footer, LAYOUT_ITEMTODOLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_list_header, LAYOUT_ITEMTODOLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_todo_list_subtitle, LAYOUT_ITEMTODOLISTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wait_time_detail_header, LAYOUT_ITEMWAITTIMEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_view, LAYOUT_ITEMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_your_health_care_layout, LAYOUT_ITEMYOURHEALTHCARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_your_health_info_footer, LAYOUT_ITEMYOURHEALTHINFOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_your_health_info_header, LAYOUT_ITEMYOURHEALTHINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preventivecare_destination_proxy_picker, LAYOUT_PREVENTIVECAREDESTINATIONPROXYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preventivecare_error_screen_fragment, LAYOUT_PREVENTIVECAREERRORSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preventivecare_proxy_list_item, LAYOUT_PREVENTIVECAREPROXYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preventivecare_subtitle, LAYOUT_PREVENTIVECARESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_on_prem_double_button, LAYOUT_VIEWONPREMDOUBLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_on_prem_single_button, LAYOUT_VIEWONPREMSINGLEBUTTON);
    // Last put: view_three_option_custom_dialog gets 164, and (164 - 1) / 50 = 3 sends it to the
    // fourth helper, where it builds FluShotDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_three_option_custom_dialog, LAYOUT_VIEWTHREEOPTIONCUSTOMDIALOG);
  }

  /**
   * Builds the binding for one inflated root view. Layouts from outside this module give 0 from
   * the lookup and return null without the view being examined at all. For this module's layouts
   * the view's tag must be present, because the helpers compare it to choose or reject the
   * binding. The tag is read here once and passed down, so the helpers never call getTag
   * themselves.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any layout id that was not put in the static block, for
    // example a layout belonging to another module, and 0 skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so a foreign layout whose view has
      // no tag returns null here instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // With no tag there is nothing for the helpers to compare, so the call fails here. This is
        // a plain RuntimeException, unlike the IllegalArgumentException that the helpers throw for
        // a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in blocks of 50 per helper.
      int group = (localizedLayoutId - 1) / 50;
      // Worked cases for the grouping: local 1 gives (1 - 1) / 50 = 0, local 50 gives 49 / 50 = 0,
      // local 51 gives 50 / 50 = 1, and local 164 gives 163 / 50 = 3. Subtracting 1 first is what
      // keeps 50, 100 and 150 in the lower block. Without it, 50 / 50 = 1 would send layout 50 to
      // the second helper, whose switch has no case for it.
      if (group == 0) {
        return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers local numbers 51 to 100; for example item_home_greeting at 86 gives (86 -
      // 1) / 50 = 1.
      if (group == 1) {
        return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Group 2 covers 101 to 150; for example item_home_shimmer at 112 gives 111 / 50 = 2.
      if (group == 2) {
        return createBindingForLayouts101To150(component, view, localizedLayoutId, tag);
      }
      // Group 3 covers 151 to 164. Since 164 is the highest local number, no value from the lookup
      // can give a group above 3 as the tables stand.
      if (group == 3) {
        return createBindingForLayouts151To164(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP. It would also be reached for any
    // local number above 200, since no branch handles group 4 or more.
    return null;
  }

  /**
   * Resolves local numbers 1 to 50. Every case has the same shape: compare the tag to a fixed
   * "layout/<resource name>_0" literal, build the matching binding from the given component and
   * view on a match, and throw otherwise. The literal's equals is used, so a tag that is not a
   * String, or a String with another suffix, fails the match. The method is public and final and
   * can be called directly; a null tag passed that way reaches the throw with "Received: null"
   * rather than the RuntimeException getDataBinder raises.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 1 reaches this case because (1 - 1) / 50 = 0. Here activity_about_app builds
      // ProfileRecyclerBinding. The class is chosen by this case alone, so renaming the layout or
      // the class means updating the tag literal, the constant, the lookup entries and this
      // constructor together.
      case  LAYOUT_ACTIVITYABOUTAPP: {
        // Tags for this module end in _0. "layout/activity_about_app_0".equals(tag) is false for a
        // different suffix, for different letter case and for any tag object that is not a String,
        // so all of those reach the throw below.
        if ("layout/activity_about_app_0".equals(tag)) {
          return new ProfileRecyclerBinding(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows the exact value that
        // was received.
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPINTRO: {
        if ("layout/activity_app_intro_0".equals(tag)) {
          return new AppIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOVIDBOOSTER: {
        if ("layout/activity_covid_booster_0".equals(tag)) {
          return new CovidBoosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_covid_booster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOVIDRESOURCELIST: {
        if ("layout/activity_covid_resource_list_0".equals(tag)) {
          return new CovidResourceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_covid_resource_list is invalid. Received: " + tag);
      }
      // activity_dashboard is local 5. getDataBinder sends it here, and DashboardBinding is built
      // with the same component and view that were passed in, neither checked nor replaced on the
      // way.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICCAREGAPSDETAIL: {
        if ("layout/activity_dynamic_care_gaps_detail_0".equals(tag)) {
          return new DynamicCareGapsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_care_gaps_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFLUENZADETAIL: {
        if ("layout/activity_influenza_detail_0".equals(tag)) {
          return new InfluenzaLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_influenza_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONTAKEOVER: {
        if ("layout/activity_notification_take_over_0".equals(tag)) {
          return new NotificationTakeOverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_take_over is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONYOURNEXTVISIT: {
        if ("layout/activity_on_your_next_visit_0".equals(tag)) {
          return new TodoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_your_next_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVENTIVECARESECTIONLIST: {
        if ("layout/activity_preventive_care_section_list_0".equals(tag)) {
          return new PreventiveCareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preventive_care_section_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILESETTINGS: {
        if ("layout/activity_profile_settings_0".equals(tag)) {
          return new ProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPVITOOLTIPCONTENT: {
        if ("layout/activity_pvi_tool_tip_content_0".equals(tag)) {
          return new PviTooltipLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pvi_tool_tip_content is invalid. Received: " + tag);
      }
      // activity_tool_tip_content (13) and activity_pvi_tool_tip_content (12) are separate
      // layouts, each with its own tag literal and binding class. A tag from one is rejected by
      // the other's case and ends in the throw.
      case  LAYOUT_ACTIVITYTOOLTIPCONTENT: {
        if ("layout/activity_tool_tip_content_0".equals(tag)) {
          return new CloseableContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tool_tip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVUCPROXYPICKER: {
        if ("layout/activity_vuc_proxy_picker_0".equals(tag)) {
          return new ProxyPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vuc_proxy_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITTIMEDETAIL: {
        if ("layout/activity_wait_time_detail_0".equals(tag)) {
          return new WaitTimeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_time_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_COVIDRESOURCELISTFOOTERLAYOUT: {
        if ("layout/covid_resource_list_footer_layout_0".equals(tag)) {
          return new CovidResourceFooterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for covid_resource_list_footer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFOBOTTOMSHEET: {
        if ("layout/dialog_info_bottom_sheet_0".equals(tag)) {
          return new DmcInfoCopyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_home is local 18, giving group (18 - 1) / 50 = 0. With the tag
      // "layout/fragment_home_0" it yields HomeSectionsBinding. With any other tag it throws here,
      // even though the layout id itself was recognised by the lookup.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeSectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURGICALPROCEDUREBOTTOMSHEET: {
        if ("layout/fragment_surgical_procedure_bottom_sheet_0".equals(tag)) {
          return new SurgicalProcedureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_surgical_procedure_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEABOUTFLUSHOT: {
        if ("layout/include_about_flushot_0".equals(tag)) {
          return new AboutFluShotButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_about_flushot is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEALREADYRECEIVEDFLUSHOTDIALOG: {
        if ("layout/include_already_received_flu_shot_dialog_0".equals(tag)) {
          return new AlreadyReceivedFluShotDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_already_received_flu_shot_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOVIDBOOSTERDETAILS: {
        if ("layout/include_covid_booster_details_0".equals(tag)) {
          return new CovidBoosterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_covid_booster_details is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOVIDBOOSTEROPTIONS: {
        if ("layout/include_covid_booster_options_0".equals(tag)) {
          return new CovidBoosterItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_covid_booster_options is invalid. Received: " + tag);
      }
      // include_enterprise_booking_health_assesment (24) builds CareTeamCardBindingImpl, while
      // include_next_available_appointment (33) builds CareTeamCardBinding. The tag literal keeps
      // the resource name's spelling, and the comparison is character for character.
      case  LAYOUT_INCLUDEENTERPRISEBOOKINGHEALTHASSESMENT: {
        if ("layout/include_enterprise_booking_health_assesment_0".equals(tag)) {
          return new CareTeamCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_enterprise_booking_health_assesment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEENTERPRISEBOOKINGNOAPPOINTMENTSHEALTHASSESSMENT: {
        if ("layout/include_enterprise_booking_no_appointments_health_assessment_0".equals(tag)) {
          return new AnnualHealthAssessmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_enterprise_booking_no_appointments_health_assessment is invalid. Received: " + tag);
      }
      // The two flu-shot includes at 26 and 27 build FluShotOptionsBinding and
      // CareGapHeaderBinding respectively. Keep each constructor paired with its own tag literal
      // when editing: a swap would still compile but would hand each layout the other's binding
      // class.
      case  LAYOUT_INCLUDEFLUSHOTDETAILS: {
        if ("layout/include_flushot_details_0".equals(tag)) {
          return new FluShotOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flushot_details is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLUSHOTOPTIONS: {
        if ("layout/include_flushot_options_0".equals(tag)) {
          return new CareGapHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flushot_options is invalid. Received: " + tag);
      }
      // Local 28 is one of four appointment layouts built from the AppointmentItemBinding family:
      // 28 builds AppointmentItemBinding3, 75 builds AppointmentItemBinding4, 92 builds
      // AppointmentItemBinding and 100 builds AppointmentItemBindingImpl. The family spans the
      // first two helpers.
      case  LAYOUT_INCLUDEHOMEAPPOINTMENTITEMSTATUS: {
        if ("layout/include_home_appointment_item_status_0".equals(tag)) {
          return new AppointmentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_appointment_item_status is invalid. Received: " + tag);
      }
      // include_home_gmw (29) and include_home_gmw_hub (30) differ only by a suffix. The exact
      // match keeps them apart, because "layout/include_home_gmw_0" is not equal to
      // "layout/include_home_gmw_hub_0".
      case  LAYOUT_INCLUDEHOMEGMW: {
        if ("layout/include_home_gmw_0".equals(tag)) {
          return new GmwItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_gmw is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHOMEGMWHUB: {
        if ("layout/include_home_gmw_hub_0".equals(tag)) {
          return new DashboardGmwBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_gmw_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELOCATIONOFFICEAPPOINTMENT: {
        if ("layout/include_location_office_appointment_0".equals(tag)) {
          return new AppointmentLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_location_office_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMEMBERSERVICEBANNER: {
        if ("layout/include_member_service_banner_0".equals(tag)) {
          return new ChatSessionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_member_service_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENEXTAVAILABLEAPPOINTMENT: {
        if ("layout/include_next_available_appointment_0".equals(tag)) {
          return new CareTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_next_available_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPROXYGOBUTTON: {
        if ("layout/include_proxy_go_button_0".equals(tag)) {
          return new ProxyGoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_proxy_go_button is invalid. Received: " + tag);
      }
      // Local 35 builds DynamicCareGapsDialogBinding. Other care-gap layouts in later cases build
      // differently named or numbered classes, so a class name suffix says nothing about which
      // helper or case builds it.
      case  LAYOUT_INCLUDERETURNBACKCONFIRMATIONDIALOG: {
        if ("layout/include_return_back_confirmation_dialog_0".equals(tag)) {
          return new DynamicCareGapsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_return_back_confirmation_dialog is invalid. Received: " + tag);
      }
      // Three layouts build classes from the FluShotDialogBinding family: this one (36,
      // FluShotDialogBinding2), include_schedule_flu_shot_confirmation_dialog (37,
      // FluShotDialogBindingImpl) and view_three_option_custom_dialog (164, FluShotDialogBinding,
      // in the fourth helper). Each tag selects exactly one of them.
      case  LAYOUT_INCLUDESCHEDULEBOOSTERCONFIRMATIONDIALOG: {
        if ("layout/include_schedule_booster_confirmation_dialog_0".equals(tag)) {
          return new FluShotDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_schedule_booster_confirmation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESCHEDULEFLUSHOTCONFIRMATIONDIALOG: {
        if ("layout/include_schedule_flu_shot_confirmation_dialog_0".equals(tag)) {
          return new FluShotDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_schedule_flu_shot_confirmation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESCHEDULESOONESTAPPOINTMENT: {
        if ("layout/include_schedule_soonest_appointment_0".equals(tag)) {
          return new SoonestAvailableAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_schedule_soonest_appointment is invalid. Received: " + tag);
      }
      // Local 39 falls in group 0, since (39 - 1) / 50 = 0 with remainder 38, so only this
      // helper's switch is consulted for it.
      case  LAYOUT_INCLUDEUNAVAILABLEHOMECARETEAMTEXTVIEW: {
        if ("layout/include_unavailable_home_careteam_textview_0".equals(tag)) {
          return new CareTeamUnavailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_unavailable_home_careteam_textview is invalid. Received: " + tag);
      }
      // item_about_kp (40) is the first of the item_* layouts. From here to 157 the local numbers
      // follow the item_* names, and they spread over all four helpers.
      case  LAYOUT_ITEMABOUTKP: {
        if ("layout/item_about_kp_0".equals(tag)) {
          return new AboutKpItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_kp is invalid. Received: " + tag);
      }
      // Local 41 builds TickItemBinding. The empty state of the dynamic list at 56 is a separate
      // layout with its own tag literal and its own class, DynamicCareGapsItemBinding.
      case  LAYOUT_ITEMCAREGAPEMPTYSTATE: {
        if ("layout/item_care_gap_empty_state_0".equals(tag)) {
          return new TickItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_gap_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAREGAPLISTFACILITYNAME: {
        if ("layout/item_caregap_list_facility_name_0".equals(tag)) {
          return new CaregapFacilityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_caregap_list_facility_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAREGAPLISTPROGRESSSPINNER: {
        if ("layout/item_caregap_list_progress_spinner_0".equals(tag)) {
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_caregap_list_progress_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVIDRESOURCEHEADERSECTION: {
        if ("layout/item_covid_resource_header_section_0".equals(tag)) {
          return new CovidResourceSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_covid_resource_header_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVIDRESOURCEINFO: {
        if ("layout/item_covid_resource_info_0".equals(tag)) {
          return new CovidResourceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_covid_resource_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVIDRESOURCELOADING: {
        if ("layout/item_covid_resource_loading_0".equals(tag)) {
          return new CovidResourceLoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_covid_resource_loading is invalid. Received: " + tag);
      }
      // The resource name here is spelled item_dynamic_care_daps_detail_header_state, and the tag
      // literal repeats that spelling. Changing the spelling in only one place would make this
      // case throw for every view of the layout.
      case  LAYOUT_ITEMDYNAMICCAREDAPSDETAILHEADERSTATE: {
        if ("layout/item_dynamic_care_daps_detail_header_state_0".equals(tag)) {
          return new CareGapItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_daps_detail_header_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSACTIONHEADER: {
        if ("layout/item_dynamic_care_gaps_action_header_0".equals(tag)) {
          return new CareGapsItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_action_header is invalid. Received: " + tag);
      }
      // Local 49 builds DynamicCareGapsItemBinding3, one of four DynamicCareGapsItemBinding
      // classes. 56 builds the plain one, 57 builds the 2, 49 builds the 3 and 153 builds the 4,
      // so the family spans three helpers.
      case  LAYOUT_ITEMDYNAMICCAREGAPSACTIONITEM: {
        if ("layout/item_dynamic_care_gaps_action_item_0".equals(tag)) {
          return new DynamicCareGapsItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_action_item is invalid. Received: " + tag);
      }
      // Local 50 is the last number this switch handles: (50 - 1) / 50 = 0. Layouts numbered 51
      // and up never reach this method through getDataBinder.
      case  LAYOUT_ITEMDYNAMICCAREGAPSACTIONSUBHEADER: {
        if ("layout/item_dynamic_care_gaps_action_sub_header_0".equals(tag)) {
          return new CareGapSubHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_action_sub_header is invalid. Received: " + tag);
      }
    }
    // Only reached when the method is called directly with a number outside 1..50, for example 51,
    // because getDataBinder sends only this block here. The switch has no default branch.
    return null;
  }

  /**
   * Resolves local numbers 51 to 100, reached when (n - 1) / 50 == 1. Each case performs the same
   * steps: compare the tag literal, build on a match, throw otherwise. Its first case is 51 and
   * its last 100, matching the block boundaries. A number outside that range matches no case and
   * falls through to return null.
   */
  public final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 51 is the first of this block: (51 - 1) / 50 = 1. It builds
      // DynamicCareGapItemBinding4. The DynamicCareGapItemBinding family also covers 53 (plain),
      // 55 (2) and 59 (3), all within this helper.
      case  LAYOUT_ITEMDYNAMICCAREGAPSDETAILABOUTSTATE: {
        if ("layout/item_dynamic_care_gaps_detail_about_state_0".equals(tag)) {
          return new DynamicCareGapItemBinding4(component, view);
        }
        // An IllegalArgumentException here means a tag exists but names a different layout or
        // variant. A missing tag is caught earlier in getDataBinder with a plain RuntimeException.
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_detail_about_state is invalid. Received: " + tag);
      }
      // Local 52, the detail footer, builds EmptyViewBinding. Nothing in the mapper ties a class
      // to a layout except this pairing of tag literal and constructor.
      case  LAYOUT_ITEMDYNAMICCAREGAPSDETAILFOOTERSTATE: {
        if ("layout/item_dynamic_care_gaps_detail_footer_state_0".equals(tag)) {
          return new EmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_detail_footer_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSDETAILROWSTATE: {
        if ("layout/item_dynamic_care_gaps_detail_row_state_0".equals(tag)) {
          return new DynamicCareGapItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_detail_row_state is invalid. Received: " + tag);
      }
      // Local 54 builds CareGapItemBinding. 60 builds CareGapItemBinding2, 61 builds
      // CareGapItemBinding3 and 63 builds CareGapItemBindingImpl, so four layouts use four
      // classes, each reached only through its own tag.
      case  LAYOUT_ITEMDYNAMICCAREGAPSDETAILSCHEDULINGUNAVAILABLEROWSTATE: {
        if ("layout/item_dynamic_care_gaps_detail_scheduling_unavailable_row_state_0".equals(tag)) {
          return new CareGapItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_detail_scheduling_unavailable_row_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSDETAILTAG: {
        if ("layout/item_dynamic_care_gaps_detail_tag_0".equals(tag)) {
          return new DynamicCareGapItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_detail_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSEMPTYSTATE: {
        if ("layout/item_dynamic_care_gaps_empty_state_0".equals(tag)) {
          return new DynamicCareGapsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSERRORSTATE: {
        if ("layout/item_dynamic_care_gaps_error_state_0".equals(tag)) {
          return new DynamicCareGapsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_error_state is invalid. Received: " + tag);
      }
      // Local 58 builds FacilityItemBinding, while item_caregap_list_facility_name at 42 builds
      // CaregapFacilityItemBinding in the first helper. The two facility-name rows are separate
      // layouts with separate tags.
      case  LAYOUT_ITEMDYNAMICCAREGAPSFACILITYNAME: {
        if ("layout/item_dynamic_care_gaps_facility_name_0".equals(tag)) {
          return new FacilityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_facility_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSFEATUREBODY: {
        if ("layout/item_dynamic_care_gaps_feature_body_0".equals(tag)) {
          return new DynamicCareGapItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_feature_body is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSFEATUREFOOTER: {
        if ("layout/item_dynamic_care_gaps_feature_footer_0".equals(tag)) {
          return new CareGapItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_feature_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSFEATUREHEADERITEM: {
        if ("layout/item_dynamic_care_gaps_feature_header_item_0".equals(tag)) {
          return new CareGapItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_feature_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSFEEDBACK: {
        if ("layout/item_dynamic_care_gaps_feedback_0".equals(tag)) {
          return new CareGapFeedbackItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_feedback is invalid. Received: " + tag);
      }
      // Local 63: (63 - 1) / 50 = 1 with remainder 12, so it is the thirteenth number of this
      // helper's block.
      case  LAYOUT_ITEMDYNAMICCAREGAPSLOADING: {
        if ("layout/item_dynamic_care_gaps_loading_0".equals(tag)) {
          return new CareGapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSPERMISSION: {
        if ("layout/item_dynamic_care_gaps_permission_0".equals(tag)) {
          return new DynamicCareGapsPermissionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREGAPSSUBTITLE: {
        if ("layout/item_dynamic_care_gaps_subtitle_0".equals(tag)) {
          return new SubTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_subtitle is invalid. Received: " + tag);
      }
      // Local 66 (wait_time) builds DynamicCareGapNavigateBinding and local 67 (wait_time_details)
      // builds CareGapSummaryBinding. The names are close, but the tags differ in their final
      // word, so the exact match never confuses them.
      case  LAYOUT_ITEMDYNAMICCAREGAPSWAITTIME: {
        if ("layout/item_dynamic_care_gaps_wait_time_0".equals(tag)) {
          return new DynamicCareGapNavigateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_gaps_wait_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCAREWAITTIMEDETAILS: {
        if ("layout/item_dynamic_care_wait_time_details_0".equals(tag)) {
          return new CareGapSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_care_wait_time_details is invalid. Received: " + tag);
      }
      // Local 68 builds EnterpriseBookingCareTeamBinding2. Its sibling
      // EnterpriseBookingCareTeamBinding3 is built for item_no_appointments_home_care_team at 128,
      // in the third helper.
      case  LAYOUT_ITEMENTERPRISEBOOKINGCARETEAM: {
        if ("layout/item_enterprise_booking_care_team_0".equals(tag)) {
          return new EnterpriseBookingCareTeamBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_booking_care_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTERPRISEBOOKINGDENIEDMSG: {
        if ("layout/item_enterprise_booking_denied_msg_0".equals(tag)) {
          return new HomeCareTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_booking_denied_msg is invalid. Received: " + tag);
      }
      // Local 70 builds ProxyHeaderBindingImpl. The other proxy layouts build other classes: 34
      // builds ProxyGoButtonBinding, 138 builds ProxyItemBinding2 and 146 builds ProxyItemBinding.
      case  LAYOUT_ITEMENTERPRISEBOOKINGHOMEHEADER: {
        if ("layout/item_enterprise_booking_home_header_0".equals(tag)) {
          return new ProxyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_booking_home_header is invalid. Received: " + tag);
      }
      // item_get_care_action (71) builds GetCareBottomsheetBinding, and item_home_get_care (83)
      // builds GetCareBindingImpl. The numbers 72 and 73 complete the get-care rows with
      // GetCareOptionItemBinding and ShimmerSectionBinding.
      case  LAYOUT_ITEMGETCAREACTION: {
        if ("layout/item_get_care_action_0".equals(tag)) {
          return new GetCareBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_care_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGETCAREOTHERACTION: {
        if ("layout/item_get_care_other_action_0".equals(tag)) {
          return new GetCareOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_care_other_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGETCARESHIMMER: {
        if ("layout/item_get_care_shimmer_0".equals(tag)) {
          return new ShimmerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_get_care_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEAFTERHOURCARE: {
        if ("layout/item_home_after_hour_care_0".equals(tag)) {
          return new AfterHourCareBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_after_hour_care is invalid. Received: " + tag);
      }
      // Local 75 gives (75 - 1) / 50 = 1. It is the second layout of the appointment family listed
      // at 28 and builds AppointmentItemBinding4.
      case  LAYOUT_ITEMHOMEAPPOINTMENT: {
        if ("layout/item_home_appointment_0".equals(tag)) {
          return new AppointmentItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_appointment is invalid. Received: " + tag);
      }
      // Local 76 builds BillPayItemBindingImpl. Like the other *Impl classes here, it is
      // constructed directly with (component, view), the same two arguments every case passes.
      case  LAYOUT_ITEMHOMEBILLPAY: {
        if ("layout/item_home_bill_pay_0".equals(tag)) {
          return new BillPayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_bill_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECARETEAM: {
        if ("layout/item_home_care_team_0".equals(tag)) {
          return new CareTeamItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_care_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECOVID19CARE: {
        if ("layout/item_home_covid_19_care_0".equals(tag)) {
          return new Covid19CareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_covid_19_care is invalid. Received: " + tag);
      }
      // Local 79 builds FooterBinding. item_member_transition_footer_view at 127 builds
      // FooterBindingImpl in the third helper, so the two footers do not share a class.
      case  LAYOUT_ITEMHOMEDETAILFOOTERVIEW: {
        if ("layout/item_home_detail_footer_view_0".equals(tag)) {
          return new FooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_detail_footer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEEMPTYVIEW: {
        if ("layout/item_home_empty_view_0".equals(tag)) {
          return new NoDataItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_empty_view is invalid. Received: " + tag);
      }
      // Local 81 builds ErrorItemBinding, while the surgical error view at 116 builds
      // ErrorItemBinding2 in the third helper.
      case  LAYOUT_ITEMHOMEERRORVIEW: {
        if ("layout/item_home_error_view_0".equals(tag)) {
          return new ErrorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_error_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFAVORITEFACILITIES: {
        if ("layout/item_home_favorite_facilities_0".equals(tag)) {
          return new FavoriteFacilityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_favorite_facilities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGETCARE: {
        if ("layout/item_home_get_care_0".equals(tag)) {
          return new GetCareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_get_care is invalid. Received: " + tag);
      }
      // item_home_gmw (84) builds HomeGmwBinding2. This differs from include_home_gmw (29,
      // GmwItemBinding2) and include_home_gmw_hub (30, DashboardGmwBinding) in the first helper.
      case  LAYOUT_ITEMHOMEGMW: {
        if ("layout/item_home_gmw_0".equals(tag)) {
          return new HomeGmwBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_gmw is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGOTOPLAYSTOREFOOTER: {
        if ("layout/item_home_got_to_play_store_footer_0".equals(tag)) {
          return new PlayStoreBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_got_to_play_store_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEGREETING: {
        if ("layout/item_home_greeting_0".equals(tag)) {
          return new GreetingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_greeting is invalid. Received: " + tag);
      }
      // Locals 87 and 88 build HeaderItemBinding2 and HeaderItemBinding3. The plain
      // HeaderItemBinding belongs to item_surgical_procedure_deep_link at 148.
      case  LAYOUT_ITEMHOMEHEADER: {
        if ("layout/item_home_header_0".equals(tag)) {
          return new HeaderItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHEADERWITHLEFTICON: {
        if ("layout/item_home_header_with_left_icon_0".equals(tag)) {
          return new HeaderItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_header_with_left_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHOSPITALSTAY: {
        if ("layout/item_home_hospital_stay_0".equals(tag)) {
          return new HospitalStayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hospital_stay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEKILLSWITCHDENIEDENTITLEMENT: {
        if ("layout/item_home_killswitch_denied_entitlement_0".equals(tag)) {
          return new KillSwitchDeniedEntitlementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_killswitch_denied_entitlement is invalid. Received: " + tag);
      }
      // Locals 91 to 97 are the off-prem variants, each with its own tag and class. A view tagged
      // for one variant is rejected by every other variant's case.
      case  LAYOUT_ITEMHOMEOFFPREMHEALTHTODOONLY: {
        if ("layout/item_home_off_prem_health_todo_only_0".equals(tag)) {
          return new ItineraryHealthTodoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_off_prem_health_todo_only is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOFFPREMWITHAPPOINTMENT: {
        if ("layout/item_home_off_prem_with_appointment_0".equals(tag)) {
          return new AppointmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_off_prem_with_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOFFPREMWITHAPPOINTMENTHEALTHTODO: {
        if ("layout/item_home_off_prem_with_appointment_health_todo_0".equals(tag)) {
          return new ItineraryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_off_prem_with_appointment_health_todo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOFFPREMWITHBEDSIDE: {
        if ("layout/item_home_off_prem_with_bedside_0".equals(tag)) {
          return new GreetingSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_off_prem_with_bedside is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOFFPREMWITHHEALTHTODOLIST: {
        if ("layout/item_home_off_prem_with_health_todo_list_0".equals(tag)) {
          return new GreetingHealthTodoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_off_prem_with_health_todo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOFFPREMWITHPVI: {
        if ("layout/item_home_off_prem_with_pvi_0".equals(tag)) {
          return new OffPremPviBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_off_prem_with_pvi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOFFPREMWITHSURGICALPROCEDURE: {
        if ("layout/item_home_off_prem_with_surgical_procedure_0".equals(tag)) {
          return new SurgicalAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_off_prem_with_surgical_procedure is invalid. Received: " + tag);
      }
      // Locals 98 to 100 begin the on-prem variants. The remaining on-prem layouts, 101 to 103,
      // sit in the next helper because (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMHOMEONPREMCAREGAP: {
        if ("layout/item_home_on_prem_care_gap_0".equals(tag)) {
          return new OnPremCareGapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_on_prem_care_gap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEONPREMWAYFINDING: {
        if ("layout/item_home_on_prem_wayfinding_0".equals(tag)) {
          return new OnPremWayfindingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_on_prem_wayfinding is invalid. Received: " + tag);
      }
      // Local 100 is the last number of this switch: (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMHOMEONPREMWITHAPPOINTMENT: {
        if ("layout/item_home_on_prem_with_appointment_0".equals(tag)) {
          return new AppointmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_on_prem_with_appointment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51..100, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * Resolves local numbers 101 to 150, reached when (n - 1) / 50 == 2. It covers the remaining
   * on-prem home rows, the alerts, separators, include rows, notification take-over rows,
   * preventive care rows and profile settings rows. Each uses the same compare, build or throw
   * steps as the other helpers.
   */
  public final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 101: (101 - 1) / 50 = 2. It builds DashboardItineraryBinding, while the itinerary
      // layouts at 91 and 93 build ItineraryHealthTodoBinding and ItineraryBinding in the second
      // helper.
      case  LAYOUT_ITEMHOMEONPREMWITHAPPOINTMENTANDHEALTHTODOLIST: {
        if ("layout/item_home_on_prem_with_appointment_and_health_todo_list_0".equals(tag)) {
          return new DashboardItineraryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_on_prem_with_appointment_and_health_todo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEONPREMWITHGREETING: {
        if ("layout/item_home_on_prem_with_greeting_0".equals(tag)) {
          return new GreetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_on_prem_with_greeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEONPREMWITHHEALTHTODOLIST: {
        if ("layout/item_home_on_prem_with_health_todo_list_0".equals(tag)) {
          return new HealthToDoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_on_prem_with_health_todo_list is invalid. Received: " + tag);
      }
      // p1 (104) builds AlertItemBinding2 and p2 (105) builds AlertItemBinding. The number in each
      // class name does not follow the number in the layout name, so the pairing has to be read
      // from these cases.
      case  LAYOUT_ITEMHOMEP1ALERT: {
        if ("layout/item_home_p1_alert_0".equals(tag)) {
          return new AlertItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_p1_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEP2ALERT: {
        if ("layout/item_home_p2_alert_0".equals(tag)) {
          return new AlertItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_p2_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPERMISSIONBANNER: {
        if ("layout/item_home_permission_banner_0".equals(tag)) {
          return new PermissionBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_permission_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPRESCRIPTION: {
        if ("layout/item_home_prescription_0".equals(tag)) {
          return new PrescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_prescription is invalid. Received: " + tag);
      }
      // Local 108 builds PreventiveCareItemBinding2. Locals 156 and 157 build
      // PreventiveCareItemBinding3 and PreventiveCareItemBinding in the fourth helper.
      case  LAYOUT_ITEMHOMEPREVENTIVECARELAYOUT: {
        if ("layout/item_home_preventive_care_layout_0".equals(tag)) {
          return new PreventiveCareItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_preventive_care_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEREFRESHLAYOUT: {
        if ("layout/item_home_refresh_layout_0".equals(tag)) {
          return new RefreshButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_refresh_layout is invalid. Received: " + tag);
      }
      // Local 110 builds RegionSwitcherBinding. item_profile_settings_area_of_care at 140 builds
      // RegionSwitcherBindingImpl later in this same switch.
      case  LAYOUT_ITEMHOMEREGIONCHANGEDYNAMICLAYOUT: {
        if ("layout/item_home_region_change_dynamic_layout_0".equals(tag)) {
          return new RegionSwitcherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_region_change_dynamic_layout is invalid. Received: " + tag);
      }
      // Local 111 builds VisibilityBinding. The profile settings separators at 143, 144 and 145
      // build VisibilityBinding2, IsVisibleBinding and VisibilityViewBinding. The resource name
      // keeps the spelling seprator, and the tag literal repeats it.
      case  LAYOUT_ITEMHOMESEPRATOR: {
        if ("layout/item_home_seprator_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_seprator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESHIMMER: {
        if ("layout/item_home_shimmer_0".equals(tag)) {
          return new ShimmerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESUBHEADER: {
        if ("layout/item_home_sub_header_0".equals(tag)) {
          return new SubHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sub_header is invalid. Received: " + tag);
      }
      // Locals 113 to 115 are three sub-header layouts that build SubHeaderBinding,
      // SubHeaderWithIconBindingImpl and DashboardTitleBindingImpl. Their tags differ only in the
      // trailing words.
      case  LAYOUT_ITEMHOMESUBHEADERWITHICONITEM: {
        if ("layout/item_home_sub_header_with_icon_item_0".equals(tag)) {
          return new SubHeaderWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sub_header_with_icon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESUBHEADERWITHRIGHTALIGNED: {
        if ("layout/item_home_sub_header_with_right_aligned_0".equals(tag)) {
          return new DashboardTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sub_header_with_right_aligned is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESURGICALKILLSWITCHERRORVIEW: {
        if ("layout/item_home_surgical_killswitch_error_view_0".equals(tag)) {
          return new ErrorItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_surgical_killswitch_error_view is invalid. Received: " + tag);
      }
      // Local 117 builds ViewMoreFooterBinding2, while item_link_account_footer_view at 124 builds
      // ViewMoreFooterBinding.
      case  LAYOUT_ITEMHOMEVIEWMOREFOOTER: {
        if ("layout/item_home_view_more_footer_0".equals(tag)) {
          return new ViewMoreFooterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_view_more_footer is invalid. Received: " + tag);
      }
      // Locals 118 to 123 are the item_include_* rows. Among the surgical layouts, 122 builds
      // SurgicalProcedureItemBinding, 149 builds SurgicalProcedureItemBindingImpl, and the bottom
      // sheet at 19 builds SurgicalProcedureBinding.
      case  LAYOUT_ITEMINCLUDEAPPOINTMENTROW: {
        if ("layout/item_include_appointment_row_0".equals(tag)) {
          return new ReceiveCareCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_appointment_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEBEDSIDE: {
        if ("layout/item_include_bed_side_0".equals(tag)) {
          return new BedsideItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_bed_side is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEHEALTHTODOLIST: {
        if ("layout/item_include_health_todo_list_0".equals(tag)) {
          return new HealthTodoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_health_todo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEPVI: {
        if ("layout/item_include_pvi_0".equals(tag)) {
          return new PastVisitInformationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_pvi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDESURGICALAPPOINTMENT: {
        if ("layout/item_include_surgical_appointment_0".equals(tag)) {
          return new SurgicalProcedureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_surgical_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCLUDEWAYFINDINGONPREM: {
        if ("layout/item_include_way_finding_on_prem_0".equals(tag)) {
          return new FacilityMapSpacerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_include_way_finding_on_prem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKACCOUNTFOOTERVIEW: {
        if ("layout/item_link_account_footer_view_0".equals(tag)) {
          return new ViewMoreFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_link_account_footer_view is invalid. Received: " + tag);
      }
      // The resource name is item_medi_caid, repeated exactly in the tag literal; (125 - 1) / 50 =
      // 2 places it here.
      case  LAYOUT_ITEMMEDICAID: {
        if ("layout/item_medi_caid_0".equals(tag)) {
          return new MedicaidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medi_caid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERTRANSITION: {
        if ("layout/item_member_transition_0".equals(tag)) {
          return new MemberTransitionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_transition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERTRANSITIONFOOTERVIEW: {
        if ("layout/item_member_transition_footer_view_0".equals(tag)) {
          return new FooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_transition_footer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOAPPOINTMENTSHOMECARETEAM: {
        if ("layout/item_no_appointments_home_care_team_0".equals(tag)) {
          return new EnterpriseBookingCareTeamBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_appointments_home_care_team is invalid. Received: " + tag);
      }
      // Locals 129 to 132 cover the notification take-over rows. The header and sub header build
      // NotificationItemBinding2 and NotificationItemBinding, and the pharmacy and remind rows
      // build NotificationButtonBinding2 and NotificationButtonBinding.
      case  LAYOUT_ITEMNOTIFICATIONTAKEOVERHEADER: {
        if ("layout/item_notification_take_over_header_0".equals(tag)) {
          return new NotificationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_take_over_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONTAKEOVERPHARMACYON: {
        if ("layout/item_notification_take_over_pharmacy_on_0".equals(tag)) {
          return new NotificationButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_take_over_pharmacy_on is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONTAKEOVERREMIND: {
        if ("layout/item_notification_take_over_remind_0".equals(tag)) {
          return new NotificationButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_take_over_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONTAKEOVERSUBHEADER: {
        if ("layout/item_notification_take_over_sub_header_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_take_over_sub_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERACTIONSEPARATOR: {
        if ("layout/item_other_action_separator_0".equals(tag)) {
          return new DividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_action_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAPPROMOINFOLAYOUT: {
        if ("layout/item_pap_promo_info_layout_0".equals(tag)) {
          return new PapPromoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pap_promo_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONENUMBERLIST: {
        if ("layout/item_phone_number_list_0".equals(tag)) {
          return new ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREVENTIVEACTIONHEADER: {
        if ("layout/item_preventive_action_header_0".equals(tag)) {
          return new TitleItemStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preventive_action_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREVENTIVECAREGAPLAYOUT: {
        if ("layout/item_preventive_care_gap_layout_0".equals(tag)) {
          return new PreventiveCareGapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preventive_care_gap_layout is invalid. Received: " + tag);
      }
      // Local 138 builds ProxyItemBinding2, while item_proxy_picker at 146 builds ProxyItemBinding
      // later in this switch.
      case  LAYOUT_ITEMPREVENTIVECAREPROXY: {
        if ("layout/item_preventive_care_proxy_0".equals(tag)) {
          return new ProxyItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preventive_care_proxy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREVENTIVECARESECTION: {
        if ("layout/item_preventive_care_section_0".equals(tag)) {
          return new PreventiveCareActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preventive_care_section is invalid. Received: " + tag);
      }
      // Local 140 builds RegionSwitcherBindingImpl; the related RegionSwitcherBinding belongs to
      // local 110. This mapper reaches both classes.
      case  LAYOUT_ITEMPROFILESETTINGSAREAOFCARE: {
        if ("layout/item_profile_settings_area_of_care_0".equals(tag)) {
          return new RegionSwitcherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_settings_area_of_care is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESETTINGSCHECKMARKED: {
        if ("layout/item_profile_settings_check_marked_0".equals(tag)) {
          return new ProfileSettingsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_settings_check_marked is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESETTINGSCOMMON: {
        if ("layout/item_profile_settings_common_0".equals(tag)) {
          return new ProfileSettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_settings_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESETTINGSPADDINGSEPARATOR: {
        if ("layout/item_profile_settings_padding_separator_0".equals(tag)) {
          return new VisibilityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_settings_padding_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESETTINGSSECTIONSEPARATOR: {
        if ("layout/item_profile_settings_section_separator_0".equals(tag)) {
          return new IsVisibleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_settings_section_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESETTINGSSEPARATOR: {
        if ("layout/item_profile_settings_separator_0".equals(tag)) {
          return new VisibilityViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_settings_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROXYPICKER: {
        if ("layout/item_proxy_picker_0".equals(tag)) {
          return new ProxyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_proxy_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHEDULESOONESTAVAILABLEAPPOINTMENT: {
        if ("layout/item_schedule_soonest_available_appointment_0".equals(tag)) {
          return new SoonestAppointmentButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_soonest_available_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSURGICALPROCEDUREDEEPLINK: {
        if ("layout/item_surgical_procedure_deep_link_0".equals(tag)) {
          return new HeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_surgical_procedure_deep_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSURGICALPROCEDUREINFOTEXT: {
        if ("layout/item_surgical_procedure_info_text_0".equals(tag)) {
          return new SurgicalProcedureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_surgical_procedure_info_text is invalid. Received: " + tag);
      }
      // Local 150 is the last number here: (150 - 1) / 50 = 2. It builds PlaceholderViewBinding
      // for item_todo_list_footer, whose header and subtitle siblings are 151 and 152 in the
      // fourth helper.
      case  LAYOUT_ITEMTODOLISTFOOTER: {
        if ("layout/item_todo_list_footer_0".equals(tag)) {
          return new PlaceholderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_todo_list_footer is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101..150, which getDataBinder never passes here.
    return null;
  }

  /**
   * Resolves local numbers 151 to 164, reached when (n - 1) / 50 == 3. It is the smallest block,
   * with 14 cases, because 164 is the last local number. New layouts numbered 165 to 200 would
   * also be dispatched to this helper and need cases here.
   */
  public final ViewDataBinding createBindingForLayouts151To164(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMTODOLISTHEADER: {
        if ("layout/item_todo_list_header_0".equals(tag)) {
          return new TodoListItemBinding(component, view);
        }
        // The same failure as every other case: a present but non-matching tag, reported with its
        // toString in the message.
        throw new IllegalArgumentException("The tag for item_todo_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODOLISTSUBTITLE: {
        if ("layout/item_todo_list_subtitle_0".equals(tag)) {
          return new CareGapsSubTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_todo_list_subtitle is invalid. Received: " + tag);
      }
      // Local 153 builds DynamicCareGapsItemBinding4, the last member of the family listed at
      // local 49.
      case  LAYOUT_ITEMWAITTIMEDETAILHEADER: {
        if ("layout/item_wait_time_detail_header_0".equals(tag)) {
          return new DynamicCareGapsItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wait_time_detail_header is invalid. Received: " + tag);
      }
      // item_web_view (154) builds CostEstimationBinding. The tag literal, not the class name,
      // decides which views reach it.
      case  LAYOUT_ITEMWEBVIEW: {
        if ("layout/item_web_view_0".equals(tag)) {
          return new CostEstimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYOURHEALTHCARELAYOUT: {
        if ("layout/item_your_health_care_layout_0".equals(tag)) {
          return new YourHealthInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_your_health_care_layout is invalid. Received: " + tag);
      }
      // Footer (156) and header (157) of the your-health-info rows build
      // PreventiveCareItemBinding3 and PreventiveCareItemBinding, while 155 builds
      // YourHealthInfoItemBinding.
      case  LAYOUT_ITEMYOURHEALTHINFOFOOTER: {
        if ("layout/item_your_health_info_footer_0".equals(tag)) {
          return new PreventiveCareItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_your_health_info_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYOURHEALTHINFOHEADER: {
        if ("layout/item_your_health_info_header_0".equals(tag)) {
          return new PreventiveCareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_your_health_info_header is invalid. Received: " + tag);
      }
      // Locals 158 and 160 build PreventiveProxyPickerBinding and
      // PreventiveCareProxyPickerBinding, two classes for the destination picker and its list
      // item.
      case  LAYOUT_PREVENTIVECAREDESTINATIONPROXYPICKER: {
        if ("layout/preventivecare_destination_proxy_picker_0".equals(tag)) {
          return new PreventiveProxyPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preventivecare_destination_proxy_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVENTIVECAREERRORSCREENFRAGMENT: {
        if ("layout/preventivecare_error_screen_fragment_0".equals(tag)) {
          return new PreventiveCareErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preventivecare_error_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVENTIVECAREPROXYLISTITEM: {
        if ("layout/preventivecare_proxy_list_item_0".equals(tag)) {
          return new PreventiveCareProxyPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for preventivecare_proxy_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVENTIVECARESUBTITLE: {
        if ("layout/preventivecare_subtitle_0".equals(tag)) {
          return new PreventiveCareSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preventivecare_subtitle is invalid. Received: " + tag);
      }
      // Locals 162 and 163 build OnPremCareGapFlowLayoutBindingImpl and OnPremButtonBinding for
      // the double-button and single-button views.
      case  LAYOUT_VIEWONPREMDOUBLEBUTTON: {
        if ("layout/view_on_prem_double_button_0".equals(tag)) {
          return new OnPremCareGapFlowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_on_prem_double_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONPREMSINGLEBUTTON: {
        if ("layout/view_on_prem_single_button_0".equals(tag)) {
          return new OnPremButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_on_prem_single_button is invalid. Received: " + tag);
      }
      // Local 164 is the highest number: (164 - 1) / 50 = 3. It builds FluShotDialogBinding, the
      // third class of the family noted at local 36.
      case  LAYOUT_VIEWTHREEOPTIONCUSTOMDIALOG: {
        if ("layout/view_three_option_custom_dialog_0".equals(tag)) {
          return new FluShotDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_three_option_custom_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 151..164.
    return null;
  }

  /**
   * Array form of getDataBinder. A null or empty array returns null at once. For this module's
   * layouts only the first view's tag is checked for presence, and no helper is called, so every
   * input that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so views[0] below is never read from an empty array, which
    // would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view form: 0 means the layout is not one of this module's, and
    // the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is read; the tags of views[1] onward are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same failure as the single-view form: a local layout whose first view has no tag
        // fails with a RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whatever the layout.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/item_home_gmw_0" into
   * R.layout.item_home_gmw. It returns the resource id, not the local number. For anything unknown
   * it returns 0, the same value INTERNAL_LAYOUT_ID_LOOKUP gives for an absent key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early with 0. No entry is stored under a null key, so the lookup below would also
    // end in 0 for null.
    if (tag == null) {
      return 0;
    }
    // Exact, case-sensitive string match: "layout/item_home_gmw_1" or "Layout/item_home_gmw_0"
    // find nothing and lead to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the absent case is turned into
    // 0 before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name, for example 282 to "viewModel" and 0 to
   * "_all". Ids outside 0..292 are not stored, and SparseArray.get returns null for them, so the
   * caller receives null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys runs InnerBrLookup's static initializer on first use, so the
    // table is filled before this get executes.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules, in the order written, with the library's base adapters
   * mapper first. Each call builds a fresh list and fresh mapper instances, so callers can keep or
   * change the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 45 equals the number of adds below, so the list's backing array never has to
    // grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(45);
    // Mapper of the data binding library's own base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.designsystem.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.appts.DataBinderMapperImpl());
    result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
    result.add(new org.kp.m.billpay.DataBinderMapperImpl());
    result.add(new org.kp.m.carecompanion.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.contactus.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.coverageandcosts.DataBinderMapperImpl());
    result.add(new org.kp.m.dataprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.devtools.DataBinderMapperImpl());
    result.add(new org.kp.m.dmc.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
    result.add(new org.kp.m.finddoctor.DataBinderMapperImpl());
    result.add(new org.kp.m.findurgentcare.DataBinderMapperImpl());
    result.add(new org.kp.m.getadvice.DataBinderMapperImpl());
    result.add(new org.kp.m.gmw.DataBinderMapperImpl());
    result.add(new org.kp.m.linkaccount.DataBinderMapperImpl());
    result.add(new org.kp.m.locationsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.locator.DataBinderMapperImpl());
    result.add(new org.kp.m.login.DataBinderMapperImpl());
    result.add(new org.kp.m.memberchatprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.memberserviceschat.DataBinderMapperImpl());
    result.add(new org.kp.app.messages.DataBinderMapperImpl());
    result.add(new org.kp.m.medicalrecords.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.pharmacy.DataBinderMapperImpl());
    result.add(new org.kp.m.qualtrics.DataBinderMapperImpl());
    result.add(new org.kp.m.remindertotakeprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.rxtransfer.DataBinderMapperImpl());
    result.add(new org.kp.m.session.DataBinderMapperImpl());
    result.add(new org.kp.m.settings.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.whatsnew.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.kpmario.library.DataBinderMapperImpl());
    // Last of the 45 entries. Adding another mapper works without touching the capacity above,
    // which only sizes the initial backing array.
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding variable ids to their names, read by convertBrIdToString. It is
   * abstract and declares only a static field, so it is never instantiated. Its initializer runs
   * on the first access to sKeys.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 293 matches the entries 0 through 292, one per id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(293);

    static {
      // Id 0 is "_all"; the remaining ids start at 1 and rise by one per name, with no gaps, up to
      // 292.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutFluShot");
      sKeys.put(2, "aboutMe");
      sKeys.put(3, "accessLabel");
      sKeys.put(4, "accessibilityOptionItemState");
      sKeys.put(5, "actionItemState");
      sKeys.put(6, "activity");
      sKeys.put(7, "addAreaOfCareViewModel");
      sKeys.put(8, "additionalDetailsItItem");
      sKeys.put(9, "addressItem");
      sKeys.put(10, "afterHourCare");
      sKeys.put(11, "alertItem");
      sKeys.put(12, "alreadyReceivedFluShot");
      sKeys.put(13, "appointmentAemContent");
      sKeys.put(14, "appointmentDetailsViewModel");
      sKeys.put(15, "appointmentItem");
      sKeys.put(16, "appointmentReminderItem");
      sKeys.put(17, "appointmentScheduled");
      sKeys.put(18, "apptWithinHalfHour");
      sKeys.put(19, "areaOfCareItemState");
      sKeys.put(20, "backAccessLabel");
      sKeys.put(21, "bannerViewState");
      sKeys.put(22, "bedside");
      sKeys.put(23, "billPayItem");
      sKeys.put(24, "bottomViewState");
      sKeys.put(25, "bottomsheetItem");
      sKeys.put(26, "button");
      sKeys.put(27, "callBack");
      sKeys.put(28, "canShowBadge");
      sKeys.put(29, "cancelCta");
      sKeys.put(30, "canceledOrBlankItemState");
      sKeys.put(31, "careTeamCard");
      sKeys.put(32, "careTeamItem");
      sKeys.put(33, "careTeamMemberItem");
      sKeys.put(34, "categoryText");
      sKeys.put(35, "ccpNotificationViewModel");
      sKeys.put(36, "checkoutViewModel");
      sKeys.put(37, "claimItem");
      sKeys.put(38, "click");
      sKeys.put(39, "clickHandler");
      sKeys.put(40, "clickListener");
      sKeys.put(41, "codeOfConduct");
      sKeys.put(42, "color");
      sKeys.put(43, "common");
      sKeys.put(44, "confidentialItemState");
      sKeys.put(45, "confirmViewModel");
      sKeys.put(46, "confirmationMessage");
      sKeys.put(47, "contactCareTeamViewModel");
      sKeys.put(48, "contactInfo");
      sKeys.put(49, "copayViewState");
      sKeys.put(50, "copyType");
      sKeys.put(51, "cornerRadius");
      sKeys.put(52, "count");
      sKeys.put(53, "coverageItem");
      sKeys.put(54, "covid19CareItem");
      sKeys.put(55, "covidBoosterUiModel");
      sKeys.put(56, "covidResourceItemState");
      sKeys.put(57, "covidResourceSectionItemState");
      sKeys.put(58, "ctaText");
      sKeys.put(59, "currentFontSize");
      sKeys.put(60, "currentPageItem");
      sKeys.put(61, "currentWhatsNewPage");
      sKeys.put(62, "dataModel");
      sKeys.put(63, "deprecatedModel");
      sKeys.put(64, "deptId");
      sKeys.put(65, "destinationArrivedModel");
      sKeys.put(66, "dialog");
      sKeys.put(67, "documentItem");
      sKeys.put(68, "dontWantFluShot");
      sKeys.put(69, "dualChoiceItem");
      sKeys.put(70, "dynamicCareGapsListViewModel");
      sKeys.put(71, "eciItemState");
      sKeys.put(72, "emptyUiModel");
      sKeys.put(73, "enterPriseBookingState");
      sKeys.put(74, "epbookingheaderItem");
      sKeys.put(75, "epicAppointmentDetailViewModel");
      sKeys.put(76, "epicAppointmentDetailsViewModel");
      sKeys.put(77, "epicReceiverViewModel");
      sKeys.put(78, "epicSenderViewModel");
      sKeys.put(79, "errorBadgeTitle");
      sKeys.put(80, "errorBadgeTitleADA");
      sKeys.put(81, "errorData");
      sKeys.put(82, "errorItem");
      sKeys.put(83, "errorItemState");
      // "errorItemState" (83) and "error_itemState" (84) are two distinct names with distinct ids,
      // not aliases; lookups return whichever name the id was put with.
      sKeys.put(84, "error_itemState");
      sKeys.put(85, "facilityItemState");
      sKeys.put(86, "facilityListViewModel");
      sKeys.put(87, "facilitySearchViewModel");
      sKeys.put(88, "favoriteFacilitiesItem");
      sKeys.put(89, "feature");
      sKeys.put(90, "featureNotAvailableSubText");
      sKeys.put(91, "feedbackItemState");
      sKeys.put(92, "filters");
      sKeys.put(93, "footer");
      sKeys.put(94, "footerviewModel");
      sKeys.put(95, "getCare");
      sKeys.put(96, "getCareViewModel");
      sKeys.put(97, "gmwHealthNeedsViewState");
      sKeys.put(98, "gmwHubItem");
      sKeys.put(99, "gmwItem");
      sKeys.put(100, "gmwPcdViewState");
      sKeys.put(101, "gmwSurveyViewModel");
      sKeys.put(102, "gmwSurveyViewState");
      sKeys.put(103, "gmwTaskViewModel");
      sKeys.put(104, "gmwViewModel");
      sKeys.put(105, "greeting");
      sKeys.put(106, "greetingItem");
      sKeys.put(107, "groupName");
      sKeys.put(108, "hca_view_model");
      sKeys.put(109, "header");
      sKeys.put(110, "headerItem");
      sKeys.put(111, "headerName");
      sKeys.put(112, "headerUiModel");
      sKeys.put(113, "heading");
      sKeys.put(114, "healthToDoItem");
      sKeys.put(115, "homeViewModel");
      sKeys.put(116, "horizontalSpacing");
      sKeys.put(117, "hormonalContraceptionViewState");
      sKeys.put(118, "hoursItemState");
      sKeys.put(119, "howCanweHelpState");
      sKeys.put(120, "immunizationUiModel");
      sKeys.put(121, "immunizationViewModel");
      sKeys.put(122, "influenzaUiModel");
      sKeys.put(123, "infoItem");
      sKeys.put(124, "instructionClickListener");
      sKeys.put(125, "interstitialRegion");
      sKeys.put(126, "inviteGuestInfoItemState");
      sKeys.put(127, "inviteGuestLinkItemState");
      sKeys.put(128, "inviteGuestTitleItemState");
      sKeys.put(129, "isErrorBadgeVisible");
      sKeys.put(130, "isHCA");
      sKeys.put(131, "isMoreClick");
      sKeys.put(132, "isOptimizedVisit");
      sKeys.put(133, "isVisible");
      sKeys.put(134, "item");
      sKeys.put(135, "itemShimmer");
      // "item" (134), "itemState" (136) and "itemstate" (138) are separate entries; names
      // differing only in case are different variables here.
      sKeys.put(136, "itemState");
      sKeys.put(137, "itemType");
      sKeys.put(138, "itemstate");
      sKeys.put(139, "killSwitchDeniedEntitlementTitle");
      sKeys.put(140, "killSwitchItem");
      sKeys.put(141, "legalConsentViewModel");
      sKeys.put(142, "licenseItem");
      sKeys.put(143, "lineSpacing");
      sKeys.put(144, "lineStrokeWidth");
      sKeys.put(145, "listener");
      sKeys.put(146, "locationItemState");
      sKeys.put(147, "locationViewModel");
      sKeys.put(148, "locationViewState");
      sKeys.put(149, "locatorFacilityDetailsViewModel");
      sKeys.put(150, "logsViewModel");
      sKeys.put(151, "medReconItemState");
      sKeys.put(152, "medicaid");
      sKeys.put(153, "medicalGroup");
      sKeys.put(154, "medicalRecordDeniedEntitlementItemState");
      sKeys.put(155, "medicalRecordErrorModel");
      sKeys.put(156, "medicalRecordInfoItemState");
      sKeys.put(157, "medicalRecordItem");
      sKeys.put(158, "medicalRecordItemsListViewModel");
      sKeys.put(159, "medicalRecordSectionItemState");
      sKeys.put(160, "medicalRequestInfoItemState");
      sKeys.put(161, "medicareStatus");
      sKeys.put(162, "memberTransitionItem");
      sKeys.put(163, "mmrItemsAllergyItemState");
      sKeys.put(164, "mmrItemsEmptyItemState");
      sKeys.put(165, "mmrItemsHealthCareRemindersItemState");
      sKeys.put(166, "mmrItemsHealthConditionItemState");
      sKeys.put(167, "mmrItemsViewModel");
      sKeys.put(168, "model");
      sKeys.put(169, "multipleOrderNoticeItemState");
      sKeys.put(170, "myOffice");
      sKeys.put(171, "navigationDirectionModel");
      sKeys.put(172, "ncqaItem");
      sKeys.put(173, "noAddressModel");
      sKeys.put(174, "noDataItem");
      sKeys.put(175, "noResultMsg");
      sKeys.put(176, "noResultTitle");
      sKeys.put(177, "nonPcpCareTeamMemberItem");
      sKeys.put(178, "notificationChannelModel");
      sKeys.put(179, "offPremPVIModel");
      sKeys.put(180, "onCareAwayClicked");
      sKeys.put(181, "onChooseDifferentArea");
      sKeys.put(182, "onGotoMyChartMessageClick");
      sKeys.put(183, "onNext");
      sKeys.put(184, "onPremCareGapItem");
      sKeys.put(185, "onPremWayfindingModel");
      sKeys.put(186, "onProceedClick");
      sKeys.put(187, "orderConfirmationSubmissionDetailsItemState");
      sKeys.put(188, "orderConfirmationSuccessItemState");
      sKeys.put(189, "orderStatusItemState");
      sKeys.put(190, "orderStatusKPCareOrderItemState");
      sKeys.put(191, "orderSubmissionItemState");
      sKeys.put(192, "papPromoItemState");
      sKeys.put(193, "partialFailureItemState");
      sKeys.put(194, "pastVisitInformation");
      sKeys.put(195, "patientAge");
      sKeys.put(196, "patientGender");
      sKeys.put(197, "paymentInfoItemState");
      sKeys.put(198, "pemViewModel");
      sKeys.put(199, "pendingTask");
      sKeys.put(200, "permissionContentModel");
      sKeys.put(201, "pharmacyDetailItemState");
      sKeys.put(202, "phoneItemState");
      sKeys.put(203, "popularSearchContent");
      sKeys.put(204, "prescriptionItem");
      sKeys.put(205, "preventiveCareGap");
      sKeys.put(206, "preventiveCareItem");
      sKeys.put(207, "preventiveCareSubTitle");
      sKeys.put(208, "preventivecare_viewModel");
      sKeys.put(209, "profileItemState");
      // "profileSettingViewModel" (210) and "profileSettingsViewModel" (211) differ by one letter
      // and are separate ids.
      sKeys.put(210, "profileSettingViewModel");
      sKeys.put(211, "profileSettingsViewModel");
      sKeys.put(212, "promotedAppointment");
      sKeys.put(213, "providerDetailsItemState");
      sKeys.put(214, "providerInfo");
      sKeys.put(215, "providerItemState");
      sKeys.put(216, "proxy");
      sKeys.put(217, "proxyItemModel");
      sKeys.put(218, "proxyItemState");
      sKeys.put(219, "proxyMemberItem");
      sKeys.put(220, "proxyPicker");
      sKeys.put(221, "proxyPickerData");
      sKeys.put(222, "proxyPickerInfo");
      sKeys.put(223, "pviViewModel");
      sKeys.put(224, "questionnaireItemState");
      sKeys.put(225, "questionnaireModel");
      sKeys.put(226, "reasonsViewModel");
      sKeys.put(227, "recommendationClick");
      sKeys.put(228, "region");
      sKeys.put(229, "regionSwitcherDynamic");
      sKeys.put(230, "romiInfoItemState");
      sKeys.put(231, "romiItemsListViewModel");
      sKeys.put(232, "romiSectionItemState");
      sKeys.put(233, "rxDetailItemState");
      sKeys.put(234, "rxInfoViewModel");
      sKeys.put(235, "rxStatusItemState");
      sKeys.put(236, "rxTrackingItemState");
      sKeys.put(237, "scheduleBooster");
      sKeys.put(238, "scheduleFluShot");
      sKeys.put(239, "searchItem");
      sKeys.put(240, "sectionItem");
      sKeys.put(241, "separatorModel");
      sKeys.put(242, "shimmerItem");
      sKeys.put(243, "shippingDetailItemState");
      sKeys.put(244, "showCancel");
      sKeys.put(245, "showMoreItem");
      sKeys.put(246, "slotErrorState");
      sKeys.put(247, "slotViewModel");
      sKeys.put(248, "smartSurveyItemState");
      sKeys.put(249, "state");
      sKeys.put(250, "subHeader");
      sKeys.put(251, "subHeaderData");
      sKeys.put(252, "subHeaderWithIcon");
      sKeys.put(253, "subText");
      sKeys.put(254, "subTitle");
      sKeys.put(255, "subheaderModel");
      sKeys.put(256, "subjectViewModel");
      sKeys.put(257, "subscriberOrProxyName");
      sKeys.put(258, "subscriberProxyModel");
      sKeys.put(259, "surgeonDetailsItemState");
      sKeys.put(260, "surgeryPartialItemState");
      sKeys.put(261, "surgicalProcedureModel");
      sKeys.put(262, "surroundingSpacings");
      sKeys.put(263, "surveyUrl");
      sKeys.put(264, "switchDoctorViewModel");
      sKeys.put(265, "switchItemState");
      sKeys.put(266, "telephoneNumber");
      sKeys.put(267, "textAppearance");
      sKeys.put(268, "thisPagePosition");
      sKeys.put(269, "threeTierChoiceItem");
      sKeys.put(270, "threeTierItemState");
      sKeys.put(271, "titleItemState");
      sKeys.put(272, "titleResId");
      sKeys.put(273, "todoListUiModel");
      sKeys.put(274, "trainingnItem");
      sKeys.put(275, "trainings");
      sKeys.put(276, "uiNotificationType");
      sKeys.put(277, "uimodel");
      sKeys.put(278, "vaccinationRecordErrorItemState");
      sKeys.put(279, "vaccinationRecordHeaderItemState");
      sKeys.put(280, "vaccinationRecordInfoItemState");
      sKeys.put(281, "verticalSpacing");
      sKeys.put(282, "viewModel");
      sKeys.put(283, "viewModelBedside");
      // "viewModel" (282) and "viewmodel" (287) are stored under different ids, so
      // convertBrIdToString returns the exact casing that belongs to each id.
      sKeys.put(284, "viewModelInstantHeader");
      sKeys.put(285, "viewModelReply");
      sKeys.put(286, "viewState");
      sKeys.put(287, "viewmodel");
      sKeys.put(288, "viewmodelinstantmrn");
      sKeys.put(289, "vm");
      sKeys.put(290, "wayfindingErrorContent");
      sKeys.put(291, "wayfindingModel");
      // Highest id, 292; convertBrIdToString(293) finds no entry and returns null.
      sKeys.put(292, "yourHealthInfoItem");
    }
  }

  /**
   * Table from tag string to R.layout id, read by getLayoutId. Its keys use the same
   * "layout/<name>_0" strings that the helpers compare tags against. A tag accepted by
   * getDataBinder therefore resolves here to the layout id that INTERNAL_LAYOUT_ID_LOOKUP turns
   * into that same local number.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 164 up to 256. At the default 0.75 load factor the
     * resize threshold is 192, so the 164 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(164);

    static {
      // Each key pairs a tag with its resource id. For example, "layout/activity_about_app_0" maps
      // to R.layout.activity_about_app, which INTERNAL_LAYOUT_ID_LOOKUP stores against local
      // number 1.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_app_intro_0", R.layout.activity_app_intro);
      sKeys.put("layout/activity_covid_booster_0", R.layout.activity_covid_booster);
      sKeys.put("layout/activity_covid_resource_list_0", R.layout.activity_covid_resource_list);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_dynamic_care_gaps_detail_0", R.layout.activity_dynamic_care_gaps_detail);
      sKeys.put("layout/activity_influenza_detail_0", R.layout.activity_influenza_detail);
      sKeys.put("layout/activity_notification_take_over_0", R.layout.activity_notification_take_over);
      sKeys.put("layout/activity_on_your_next_visit_0", R.layout.activity_on_your_next_visit);
      sKeys.put("layout/activity_preventive_care_section_list_0", R.layout.activity_preventive_care_section_list);
      sKeys.put("layout/activity_profile_settings_0", R.layout.activity_profile_settings);
      sKeys.put("layout/activity_pvi_tool_tip_content_0", R.layout.activity_pvi_tool_tip_content);
      sKeys.put("layout/activity_tool_tip_content_0", R.layout.activity_tool_tip_content);
      sKeys.put("layout/activity_vuc_proxy_picker_0", R.layout.activity_vuc_proxy_picker);
      sKeys.put("layout/activity_wait_time_detail_0", R.layout.activity_wait_time_detail);
      sKeys.put("layout/covid_resource_list_footer_layout_0", R.layout.covid_resource_list_footer_layout);
      sKeys.put("layout/dialog_info_bottom_sheet_0", R.layout.dialog_info_bottom_sheet);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_surgical_procedure_bottom_sheet_0", R.layout.fragment_surgical_procedure_bottom_sheet);
      sKeys.put("layout/include_about_flushot_0", R.layout.include_about_flushot);
      sKeys.put("layout/include_already_received_flu_shot_dialog_0", R.layout.include_already_received_flu_shot_dialog);
      sKeys.put("layout/include_covid_booster_details_0", R.layout.include_covid_booster_details);
      sKeys.put("layout/include_covid_booster_options_0", R.layout.include_covid_booster_options);
      sKeys.put("layout/include_enterprise_booking_health_assesment_0", R.layout.include_enterprise_booking_health_assesment);
      sKeys.put("layout/include_enterprise_booking_no_appointments_health_assessment_0", R.layout.include_enterprise_booking_no_appointments_health_assessment);
      sKeys.put("layout/include_flushot_details_0", R.layout.include_flushot_details);
      sKeys.put("layout/include_flushot_options_0", R.layout.include_flushot_options);
      sKeys.put("layout/include_home_appointment_item_status_0", R.layout.include_home_appointment_item_status);
      sKeys.put("layout/include_home_gmw_0", R.layout.include_home_gmw);
      sKeys.put("layout/include_home_gmw_hub_0", R.layout.include_home_gmw_hub);
      sKeys.put("layout/include_location_office_appointment_0", R.layout.include_location_office_appointment);
      sKeys.put("layout/include_member_service_banner_0", R.layout.include_member_service_banner);
      sKeys.put("layout/include_next_available_appointment_0", R.layout.include_next_available_appointment);
      sKeys.put("layout/include_proxy_go_button_0", R.layout.include_proxy_go_button);
      sKeys.put("layout/include_return_back_confirmation_dialog_0", R.layout.include_return_back_confirmation_dialog);
      sKeys.put("layout/include_schedule_booster_confirmation_dialog_0", R.layout.include_schedule_booster_confirmation_dialog);
      sKeys.put("layout/include_schedule_flu_shot_confirmation_dialog_0", R.layout.include_schedule_flu_shot_confirmation_dialog);
      sKeys.put("layout/include_schedule_soonest_appointment_0", R.layout.include_schedule_soonest_appointment);
      sKeys.put("layout/include_unavailable_home_careteam_textview_0", R.layout.include_unavailable_home_careteam_textview);
      sKeys.put("layout/item_about_kp_0", R.layout.item_about_kp);
      sKeys.put("layout/item_care_gap_empty_state_0", R.layout.item_care_gap_empty_state);
      sKeys.put("layout/item_caregap_list_facility_name_0", R.layout.item_caregap_list_facility_name);
      sKeys.put("layout/item_caregap_list_progress_spinner_0", R.layout.item_caregap_list_progress_spinner);
      sKeys.put("layout/item_covid_resource_header_section_0", R.layout.item_covid_resource_header_section);
      sKeys.put("layout/item_covid_resource_info_0", R.layout.item_covid_resource_info);
      sKeys.put("layout/item_covid_resource_loading_0", R.layout.item_covid_resource_loading);
      sKeys.put("layout/item_dynamic_care_daps_detail_header_state_0", R.layout.item_dynamic_care_daps_detail_header_state);
      sKeys.put("layout/item_dynamic_care_gaps_action_header_0", R.layout.item_dynamic_care_gaps_action_header);
      sKeys.put("layout/item_dynamic_care_gaps_action_item_0", R.layout.item_dynamic_care_gaps_action_item);
      sKeys.put("layout/item_dynamic_care_gaps_action_sub_header_0", R.layout.item_dynamic_care_gaps_action_sub_header);
      sKeys.put("layout/item_dynamic_care_gaps_detail_about_state_0", R.layout.item_dynamic_care_gaps_detail_about_state);
      sKeys.put("layout/item_dynamic_care_gaps_detail_footer_state_0", R.layout.item_dynamic_care_gaps_detail_footer_state);
      sKeys.put("layout/item_dynamic_care_gaps_detail_row_state_0", R.layout.item_dynamic_care_gaps_detail_row_state);
      sKeys.put("layout/item_dynamic_care_gaps_detail_scheduling_unavailable_row_state_0", R.layout.item_dynamic_care_gaps_detail_scheduling_unavailable_row_state);
      sKeys.put("layout/item_dynamic_care_gaps_detail_tag_0", R.layout.item_dynamic_care_gaps_detail_tag);
      sKeys.put("layout/item_dynamic_care_gaps_empty_state_0", R.layout.item_dynamic_care_gaps_empty_state);
      sKeys.put("layout/item_dynamic_care_gaps_error_state_0", R.layout.item_dynamic_care_gaps_error_state);
      sKeys.put("layout/item_dynamic_care_gaps_facility_name_0", R.layout.item_dynamic_care_gaps_facility_name);
      sKeys.put("layout/item_dynamic_care_gaps_feature_body_0", R.layout.item_dynamic_care_gaps_feature_body);
      sKeys.put("layout/item_dynamic_care_gaps_feature_footer_0", R.layout.item_dynamic_care_gaps_feature_footer);
      sKeys.put("layout/item_dynamic_care_gaps_feature_header_item_0", R.layout.item_dynamic_care_gaps_feature_header_item);
      sKeys.put("layout/item_dynamic_care_gaps_feedback_0", R.layout.item_dynamic_care_gaps_feedback);
      sKeys.put("layout/item_dynamic_care_gaps_loading_0", R.layout.item_dynamic_care_gaps_loading);
      sKeys.put("layout/item_dynamic_care_gaps_permission_0", R.layout.item_dynamic_care_gaps_permission);
      sKeys.put("layout/item_dynamic_care_gaps_subtitle_0", R.layout.item_dynamic_care_gaps_subtitle);
      sKeys.put("layout/item_dynamic_care_gaps_wait_time_0", R.layout.item_dynamic_care_gaps_wait_time);
      sKeys.put("layout/item_dynamic_care_wait_time_details_0", R.layout.item_dynamic_care_wait_time_details);
      sKeys.put("layout/item_enterprise_booking_care_team_0", R.layout.item_enterprise_booking_care_team);
      sKeys.put("layout/item_enterprise_booking_denied_msg_0", R.layout.item_enterprise_booking_denied_msg);
      sKeys.put("layout/item_enterprise_booking_home_header_0", R.layout.item_enterprise_booking_home_header);
      sKeys.put("layout/item_get_care_action_0", R.layout.item_get_care_action);
      sKeys.put("layout/item_get_care_other_action_0", R.layout.item_get_care_other_action);
      sKeys.put("layout/item_get_care_shimmer_0", R.layout.item_get_care_shimmer);
      sKeys.put("layout/item_home_after_hour_care_0", R.layout.item_home_after_hour_care);
      sKeys.put("layout/item_home_appointment_0", R.layout.item_home_appointment);
      sKeys.put("layout/item_home_bill_pay_0", R.layout.item_home_bill_pay);
      sKeys.put("layout/item_home_care_team_0", R.layout.item_home_care_team);
      sKeys.put("layout/item_home_covid_19_care_0", R.layout.item_home_covid_19_care);
      sKeys.put("layout/item_home_detail_footer_view_0", R.layout.item_home_detail_footer_view);
      sKeys.put("layout/item_home_empty_view_0", R.layout.item_home_empty_view);
      sKeys.put("layout/item_home_error_view_0", R.layout.item_home_error_view);
      sKeys.put("layout/item_home_favorite_facilities_0", R.layout.item_home_favorite_facilities);
      sKeys.put("layout/item_home_get_care_0", R.layout.item_home_get_care);
      sKeys.put("layout/item_home_gmw_0", R.layout.item_home_gmw);
      sKeys.put("layout/item_home_got_to_play_store_footer_0", R.layout.item_home_got_to_play_store_footer);
      sKeys.put("layout/item_home_greeting_0", R.layout.item_home_greeting);
      sKeys.put("layout/item_home_header_0", R.layout.item_home_header);
      sKeys.put("layout/item_home_header_with_left_icon_0", R.layout.item_home_header_with_left_icon);
      sKeys.put("layout/item_home_hospital_stay_0", R.layout.item_home_hospital_stay);
      sKeys.put("layout/item_home_killswitch_denied_entitlement_0", R.layout.item_home_killswitch_denied_entitlement);
      sKeys.put("layout/item_home_off_prem_health_todo_only_0", R.layout.item_home_off_prem_health_todo_only);
      sKeys.put("layout/item_home_off_prem_with_appointment_0", R.layout.item_home_off_prem_with_appointment);
      sKeys.put("layout/item_home_off_prem_with_appointment_health_todo_0", R.layout.item_home_off_prem_with_appointment_health_todo);
      sKeys.put("layout/item_home_off_prem_with_bedside_0", R.layout.item_home_off_prem_with_bedside);
      sKeys.put("layout/item_home_off_prem_with_health_todo_list_0", R.layout.item_home_off_prem_with_health_todo_list);
      sKeys.put("layout/item_home_off_prem_with_pvi_0", R.layout.item_home_off_prem_with_pvi);
      sKeys.put("layout/item_home_off_prem_with_surgical_procedure_0", R.layout.item_home_off_prem_with_surgical_procedure);
      sKeys.put("layout/item_home_on_prem_care_gap_0", R.layout.item_home_on_prem_care_gap);
      sKeys.put("layout/item_home_on_prem_wayfinding_0", R.layout.item_home_on_prem_wayfinding);
      sKeys.put("layout/item_home_on_prem_with_appointment_0", R.layout.item_home_on_prem_with_appointment);
      sKeys.put("layout/item_home_on_prem_with_appointment_and_health_todo_list_0", R.layout.item_home_on_prem_with_appointment_and_health_todo_list);
      sKeys.put("layout/item_home_on_prem_with_greeting_0", R.layout.item_home_on_prem_with_greeting);
      sKeys.put("layout/item_home_on_prem_with_health_todo_list_0", R.layout.item_home_on_prem_with_health_todo_list);
      sKeys.put("layout/item_home_p1_alert_0", R.layout.item_home_p1_alert);
      sKeys.put("layout/item_home_p2_alert_0", R.layout.item_home_p2_alert);
      sKeys.put("layout/item_home_permission_banner_0", R.layout.item_home_permission_banner);
      sKeys.put("layout/item_home_prescription_0", R.layout.item_home_prescription);
      sKeys.put("layout/item_home_preventive_care_layout_0", R.layout.item_home_preventive_care_layout);
      sKeys.put("layout/item_home_refresh_layout_0", R.layout.item_home_refresh_layout);
      sKeys.put("layout/item_home_region_change_dynamic_layout_0", R.layout.item_home_region_change_dynamic_layout);
      sKeys.put("layout/item_home_seprator_0", R.layout.item_home_seprator);
      sKeys.put("layout/item_home_shimmer_0", R.layout.item_home_shimmer);
      sKeys.put("layout/item_home_sub_header_0", R.layout.item_home_sub_header);
      sKeys.put("layout/item_home_sub_header_with_icon_item_0", R.layout.item_home_sub_header_with_icon_item);
      sKeys.put("layout/item_home_sub_header_with_right_aligned_0", R.layout.item_home_sub_header_with_right_aligned);
      sKeys.put("layout/item_home_surgical_killswitch_error_view_0", R.layout.item_home_surgical_killswitch_error_view);
      sKeys.put("layout/item_home_view_more_footer_0", R.layout.item_home_view_more_footer);
      sKeys.put("layout/item_include_appointment_row_0", R.layout.item_include_appointment_row);
      sKeys.put("layout/item_include_bed_side_0", R.layout.item_include_bed_side);
      sKeys.put("layout/item_include_health_todo_list_0", R.layout.item_include_health_todo_list);
      sKeys.put("layout/item_include_pvi_0", R.layout.item_include_pvi);
      sKeys.put("layout/item_include_surgical_appointment_0", R.layout.item_include_surgical_appointment);
      sKeys.put("layout/item_include_way_finding_on_prem_0", R.layout.item_include_way_finding_on_prem);
      sKeys.put("layout/item_link_account_footer_view_0", R.layout.item_link_account_footer_view);
      sKeys.put("layout/item_medi_caid_0", R.layout.item_medi_caid);
      sKeys.put("layout/item_member_transition_0", R.layout.item_member_transition);
      sKeys.put("layout/item_member_transition_footer_view_0", R.layout.item_member_transition_footer_view);
      sKeys.put("layout/item_no_appointments_home_care_team_0", R.layout.item_no_appointments_home_care_team);
      sKeys.put("layout/item_notification_take_over_header_0", R.layout.item_notification_take_over_header);
      sKeys.put("layout/item_notification_take_over_pharmacy_on_0", R.layout.item_notification_take_over_pharmacy_on);
      sKeys.put("layout/item_notification_take_over_remind_0", R.layout.item_notification_take_over_remind);
      sKeys.put("layout/item_notification_take_over_sub_header_0", R.layout.item_notification_take_over_sub_header);
      sKeys.put("layout/item_other_action_separator_0", R.layout.item_other_action_separator);
      sKeys.put("layout/item_pap_promo_info_layout_0", R.layout.item_pap_promo_info_layout);
      sKeys.put("layout/item_phone_number_list_0", R.layout.item_phone_number_list);
      sKeys.put("layout/item_preventive_action_header_0", R.layout.item_preventive_action_header);
      sKeys.put("layout/item_preventive_care_gap_layout_0", R.layout.item_preventive_care_gap_layout);
      sKeys.put("layout/item_preventive_care_proxy_0", R.layout.item_preventive_care_proxy);
      sKeys.put("layout/item_preventive_care_section_0", R.layout.item_preventive_care_section);
      sKeys.put("layout/item_profile_settings_area_of_care_0", R.layout.item_profile_settings_area_of_care);
      sKeys.put("layout/item_profile_settings_check_marked_0", R.layout.item_profile_settings_check_marked);
      sKeys.put("layout/item_profile_settings_common_0", R.layout.item_profile_settings_common);
      sKeys.put("layout/item_profile_settings_padding_separator_0", R.layout.item_profile_settings_padding_separator);
      sKeys.put("layout/item_profile_settings_section_separator_0", R.layout.item_profile_settings_section_separator);
      sKeys.put("layout/item_profile_settings_separator_0", R.layout.item_profile_settings_separator);
      sKeys.put("layout/item_proxy_picker_0", R.layout.item_proxy_picker);
      sKeys.put("layout/item_schedule_soonest_available_appointment_0", R.layout.item_schedule_soonest_available_appointment);
      sKeys.put("layout/item_surgical_procedure_deep_link_0", R.layout.item_surgical_procedure_deep_link);
      sKeys.put("layout/item_surgical_procedure_info_text_0", R.layout.item_surgical_procedure_info_text);
      sKeys.put("layout/item_todo_list_footer_0", R.layout.item_todo_list_footer);
      sKeys.put("layout/item_todo_list_header_0", R.layout.item_todo_list_header);
      sKeys.put("layout/item_todo_list_subtitle_0", R.layout.item_todo_list_subtitle);
      sKeys.put("layout/item_wait_time_detail_header_0", R.layout.item_wait_time_detail_header);
      sKeys.put("layout/item_web_view_0", R.layout.item_web_view);
      sKeys.put("layout/item_your_health_care_layout_0", R.layout.item_your_health_care_layout);
      sKeys.put("layout/item_your_health_info_footer_0", R.layout.item_your_health_info_footer);
      sKeys.put("layout/item_your_health_info_header_0", R.layout.item_your_health_info_header);
      sKeys.put("layout/preventivecare_destination_proxy_picker_0", R.layout.preventivecare_destination_proxy_picker);
      sKeys.put("layout/preventivecare_error_screen_fragment_0", R.layout.preventivecare_error_screen_fragment);
      sKeys.put("layout/preventivecare_proxy_list_item_0", R.layout.preventivecare_proxy_list_item);
      sKeys.put("layout/preventivecare_subtitle_0", R.layout.preventivecare_subtitle);
      sKeys.put("layout/view_on_prem_double_button_0", R.layout.view_on_prem_double_button);
      sKeys.put("layout/view_on_prem_single_button_0", R.layout.view_on_prem_single_button);
      // Last entry. Its tag "layout/view_three_option_custom_dialog_0" leads back to local number
      // 164 through INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_three_option_custom_dialog_0", R.layout.view_three_option_custom_dialog);
    }
  }
}
