/*
 * Answers Android data binding lookups for the app's nineteen layouts. layoutIds maps each layout
 * resource to a case number from 1 to 19. getDataBinder uses that number to pick the binding
 * class, but only after checking that the root view's tag equals "layout/<name>_0". layoutTags
 * covers the reverse lookup from tag string to resource id for getLayoutId. A layout that is
 * missing from these tables gives null or 0, and collectDependencies adds the base adapters mapper
 * so the framework can look there as well.
 */
package com.sky.wifiv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.BackAnimationBinding;
import app.binding.VpnMainBinding;
import app.binding.OverlayPermissionDialogBinding;
import app.binding.ConnectPwdBinding;
import app.binding.CountryItemBinding;
import app.binding.DialogTipsBinding;
import app.binding.DisconnectWifiDialogBinding;
import app.binding.FourTextDialogBinding;
import app.binding.IconTextBinding;
import app.binding.ImageBackBinding;
import app.binding.ListPageBinding;
import app.binding.ProgressBinding;
import app.binding.ScanResultBinding;
import app.binding.NetworkResultBinding;
import app.binding.StatusCardBinding;
import app.binding.TipDialogBinding;
import app.binding.TwoTextDialogBinding;
import app.binding.WebPageBinding;
import app.binding.WifiMainBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 19 matches the number of entries, so the array is never resized.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(19);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as an unknown layout. A new layout needs an entry here, an entry
        // in layoutTags and a matching switch case.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_network_test_result, 2);
        layoutIds.put(R.layout.activity_netwrok_speed_test, 3);
        layoutIds.put(R.layout.activity_security_checking, 4);
        layoutIds.put(R.layout.activity_security_result, 5);
        layoutIds.put(R.layout.activity_service_select, 6);
        layoutIds.put(R.layout.activity_splash, 7);
        layoutIds.put(R.layout.activity_v_main, 8);
        layoutIds.put(R.layout.activity_v_result_page, 9);
        layoutIds.put(R.layout.activity_web, 10);
        layoutIds.put(R.layout.dialog_connection_failed, 11);
        layoutIds.put(R.layout.dialog_connection_v_tips, 12);
        layoutIds.put(R.layout.dialog_disconnect_the_wifi, 13);
        layoutIds.put(R.layout.dialog_disconnected_v_tips, 14);
        layoutIds.put(R.layout.dialog_input_wifi_pwd, 15);
        layoutIds.put(R.layout.dialog_open_system_alert_permission, 16);
        layoutIds.put(R.layout.item_servers, 17);
        layoutIds.put(R.layout.tips_dialog, 18);
        layoutIds.put(R.layout.wifi_list_item, 19);
    }

    /**
     * Maps each layout's root tag ("layout/<name>_0") to its resource id, for getLayoutId.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<>(19);

    static {
        layoutTags.put("layout/activity_main_0", R.layout.activity_main);
        layoutTags.put("layout/activity_network_test_result_0", R.layout.activity_network_test_result);
        layoutTags.put("layout/activity_netwrok_speed_test_0", R.layout.activity_netwrok_speed_test);
        layoutTags.put("layout/activity_security_checking_0", R.layout.activity_security_checking);
        layoutTags.put("layout/activity_security_result_0", R.layout.activity_security_result);
        layoutTags.put("layout/activity_service_select_0", R.layout.activity_service_select);
        layoutTags.put("layout/activity_splash_0", R.layout.activity_splash);
        layoutTags.put("layout/activity_v_main_0", R.layout.activity_v_main);
        layoutTags.put("layout/activity_v_result_page_0", R.layout.activity_v_result_page);
        layoutTags.put("layout/activity_web_0", R.layout.activity_web);
        layoutTags.put("layout/dialog_connection_failed_0", R.layout.dialog_connection_failed);
        layoutTags.put("layout/dialog_connection_v_tips_0", R.layout.dialog_connection_v_tips);
        layoutTags.put("layout/dialog_disconnect_the_wifi_0", R.layout.dialog_disconnect_the_wifi);
        layoutTags.put("layout/dialog_disconnected_v_tips_0", R.layout.dialog_disconnected_v_tips);
        layoutTags.put("layout/dialog_input_wifi_pwd_0", R.layout.dialog_input_wifi_pwd);
        layoutTags.put("layout/dialog_open_system_alert_permission_0", R.layout.dialog_open_system_alert_permission);
        layoutTags.put("layout/item_servers_0", R.layout.item_servers);
        layoutTags.put("layout/tips_dialog_0", R.layout.tips_dialog);
        layoutTags.put("layout/wifi_list_item_0", R.layout.wifi_list_item);
    }

    /**
     * The data binding framework queries the returned mappers as well, so lookups this class
     * answers with null or 0 can still be resolved by the base adapters mapper.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Builds the binding for a single inflated root view. The layout's case number chooses the
     * binding class, and the view's tag must match that layout's expected tag exactly.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutRes) {
        // An unregistered layoutRes reads as 0 here and skips straight to the final return null.
        int key = layoutIds.get(layoutRes);
        if (key > 0) {
            // The tag is compared with equals against a String, so a non-String tag fails every
            // case and throws the case's IllegalArgumentException.
            Object tag = view.getTag();
            // A known layout whose root has no tag is treated as an error rather than as a layout
            // this mapper does not handle.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one layout with one binding class, whatever the binding's name
            // suggests. For example, R.layout.activity_web maps to 10, and if the tag is
            // "layout/activity_web_0" a WebPageBinding is returned, while any other tag for that
            // layout throws.
            switch (key) {
                case 1:
                    // Only the "_0" tag is accepted, so each layout has exactly one valid root
                    // tag.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new WifiMainBinding(component, view);
                    }
                    // The message names the layout and includes the received tag, so a mismatch
                    // can be traced to the view that was actually inflated.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_network_test_result_0".equals(tag)) {
                        return new NetworkResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_network_test_result is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_netwrok_speed_test_0".equals(tag)) {
                        // The binding class name does not follow the layout name, so when changing
                        // a case, check the pairing in this switch itself.
                        return new BackAnimationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_netwrok_speed_test is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_security_checking_0".equals(tag)) {
                        return new ImageBackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security_checking is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_security_result_0".equals(tag)) {
                        return new ScanResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security_result is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_service_select_0".equals(tag)) {
                        return new ListPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_service_select is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_v_main_0".equals(tag)) {
                        return new VpnMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_v_main is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_v_result_page_0".equals(tag)) {
                        return new StatusCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_v_result_page is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                case 11:
                    if ("layout/dialog_connection_failed_0".equals(tag)) {
                        return new FourTextDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_connection_failed is invalid. Received: " + tag);
                case 12:
                    if ("layout/dialog_connection_v_tips_0".equals(tag)) {
                        return new TwoTextDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_connection_v_tips is invalid. Received: " + tag);
                case 13:
                    if ("layout/dialog_disconnect_the_wifi_0".equals(tag)) {
                        return new DisconnectWifiDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_disconnect_the_wifi is invalid. Received: " + tag);
                case 14:
                    if ("layout/dialog_disconnected_v_tips_0".equals(tag)) {
                        return new TipDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_disconnected_v_tips is invalid. Received: " + tag);
                case 15:
                    if ("layout/dialog_input_wifi_pwd_0".equals(tag)) {
                        return new ConnectPwdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input_wifi_pwd is invalid. Received: " + tag);
                case 16:
                    if ("layout/dialog_open_system_alert_permission_0".equals(tag)) {
                        return new OverlayPermissionDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_open_system_alert_permission is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_servers_0".equals(tag)) {
                        return new CountryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_servers is invalid. Received: " + tag);
                case 18:
                    if ("layout/tips_dialog_0".equals(tag)) {
                        return new DialogTipsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tips_dialog is invalid. Received: " + tag);
                case 19:
                    if ("layout/wifi_list_item_0".equals(tag)) {
                        return new IconTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_list_item is invalid. Received: " + tag);
                // Every value stored in layoutIds has its own case, so this line is reached only
                // if an entry is added without a case.
                default:
                    return null;
            }
        } else {
            // Returning null leaves the lookup to other mappers, such as the dependencies from
            // collectDependencies.
            return null;
        }
    }

    /**
     * Never returns a binding: the result is null unless the layout is known and the first view
     * has no tag, and in that case it throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutRes) {
        // The conditions are checked left to right, so views[0] is read only after null and empty
        // arrays have been ruled out, and only for a registered layout.
        if (views == null || views.length == 0 || layoutIds.get(layoutRes) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // This is reached only for a registered layout whose first view has no tag, matching the
        // single-view method's rule.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a root view's tag to its layout resource id.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer id = layoutTags.get(tag);
        // An unknown tag, or a null one, which HashMap.get accepts, gives 0 instead of an unboxing
        // NullPointerException. For example, "layout/activity_web_0" returns
        // R.layout.activity_web, while "layout/activity_web_1" returns 0.
        return id == null ? 0 : id;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // No layout declares binding variables, so there are no BR ids to name.
        return null;
    }

}
