/*
 * Bottom-anchored dialog with two non-looping pickers, one for years and one for months, that
 * reports each selection and a final confirm to a Listener. The caller supplies the lists through
 * setYearData and setMonthData, which also record the starting selection. Later picker moves
 * update selectedYear and selectedMonth through onSelectItem. Confirm hands the listener a string
 * built from both selections, and either button then hides the window. After dismiss the dialog
 * field is null, so the guarded setters do nothing.
 */
package com.quatetix.playlet.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.applog.tracker.Tracker;
import com.draledor.common.R;
import com.quatetix.playlet.common.model.CalendarBean;

import java.util.List;

public class CalendarPickerDialog implements View.OnClickListener, PickerView.OnSelectItemListener {

    /**
     * Set only when the constructor got a non-null context and listener and built the dialog.
     */
    private boolean ready;

    private Context context;
    private Dialog dialog;
    private Listener listener;

    private PickerView yearPicker;
    private PickerView monthPicker;

    private List<CalendarBean> yearList;
    private List<CalendarBean> monthList;

    private CalendarBean selectedYear;
    private CalendarBean selectedMonth;

    /**
     * Guarded setters use this, so they do nothing for an instance built with a null argument or
     * one already dismissed.
     */
    private boolean isReady() {
        return ready && dialog != null;
    }

    private int clamp(int src, int min, int max) {
        if (src < min) {
            return min;
        }
        return src > max ? max : src;
    }

    /**
     * With a null context or listener nothing is built and ready stays false.
     */
    public CalendarPickerDialog(Context context, Listener listener) {
        if (context == null || listener == null) {
            ready = false;
            return;
        }

        this.context = context;
        this.listener = listener;
        createDialog();
        ready = true;
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.profile_psd_picker_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_calendar_picker);
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Pin the window to the bottom edge at full width and content height; the transparent
            // background replaces the window's default one.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(params);
        }
        // Both buttons route to onClick and both pickers to onSelectItem, which tells them apart
        // by view id.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(this);
        yearPicker = dialog.findViewById(R.id.pv_year);
        monthPicker = dialog.findViewById(R.id.pv_month);

        // Scrolling past the last item does not wrap around to the first.
        yearPicker.setCanScrollLoop(false);
        monthPicker.setCanScrollLoop(false);

        yearPicker.setOnSelectItemListener(this);
        monthPicker.setOnSelectItemListener(this);
    }


    @Override
    public void onSelectItem(View view, int selectedPos, CalendarBean data) {
        if (view == null || data == null) {
            return;
        }

        // selectedPos indexes the list last passed to setYearData; with an empty list the listener
        // receives null.
        if (view.getId() == R.id.pv_year) {

            if (yearList.size() == 0) {
                selectedYear = null;
            } else {
                selectedYear = yearList.get(selectedPos);

            }
            // Fires on every picker move, before any confirm.
            listener.onYearChanged(selectedYear);

        } else if (view.getId() == R.id.pv_month) {
            if (monthList.size() == 0) {
                selectedMonth = null;
            } else {
                selectedMonth = monthList.get(selectedPos);
            }

            listener.onMonthChanged(selectedMonth);

        }

    }

    /**
     * Only the first call does work: it nulls dialog, which turns the guarded setters into no-ops,
     * and releases both pickers.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;

            yearPicker.release();
            monthPicker.release();

        }
    }

    public void setShowAnim(boolean value) {
        if (!isReady()) {
            return;
        }

        // Applies to the year picker alone.
        yearPicker.setCanShowAnim(value);
    }

    public void setCancelable(boolean value) {
        if (!isReady()) {
            return;
        }

        dialog.setCancelable(value);
    }

    public void refresh(boolean flag) {
        if (!isReady()) {
            return;
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * values is kept by reference, not copied, so a later call with a different list or with null
     * clears the list the caller passed before. selected must be a valid index: for an empty or
     * shorter list, get throws. With one item scrolling is off; with 12 it is on. Null hides the
     * picker but keeps its space, since INVISIBLE still lays it out.
     */
    public void setMonthData(List<CalendarBean> values, int selected) {

        if (values == null) {
            monthPicker.setVisibility(View.INVISIBLE);
            if (monthList != null)
                monthList.clear();
        } else {

            if (monthList != null && monthList != values)
                monthList.clear();
            monthList = values;
            monthPicker.setDataList(monthList);
            monthPicker.setSelected(selected);
            selectedMonth = monthList.get(selected);

            if (monthList.size() > 1) {
                monthPicker.setCanScroll(true);
            } else {
                monthPicker.setCanScroll(false);
            }

            monthPicker.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same steps as setMonthData, for the year picker and yearList.
     */
    public void setYearData(List<CalendarBean> values, int selected) {

        if (values == null) {
            yearPicker.setVisibility(View.INVISIBLE);

            if (yearList != null)
                yearList.clear();
        } else {

            if (yearList != null && yearList != values)
                yearList.clear();
            yearList = values;
            yearPicker.setDataList(yearList);
            yearPicker.setSelected(selected);
            selectedYear = yearList.get(selected);

            if (yearList.size() > 1) {
                yearPicker.setCanScroll(true);
            } else {
                yearPicker.setCanScroll(false);
            }
            yearPicker.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // The tracker records the click before anything else runs.
        Tracker.onClick(v);
        if (v.getId() == R.id.btn_cancel) {
            // cancel only closes the dialog
        } else if (v.getId() == R.id.btn_confirm) {
            // Passes String.valueOf of the year's getIndex() plus the month's getIndex(); both
            // selections must already be set, by the data setters or the pickers.
            listener.onConfirm(String.valueOf(selectedYear.getIndex() + selectedMonth.getIndex()));
        }

        // Calls Dialog.dismiss directly, not this class's dismiss, so the pickers are not released
        // and the dialog field stays set for a later show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The year and month callbacks receive null when the matching list is empty.
     */
    public interface Listener {
        void onYearChanged(CalendarBean year);

        void onMonthChanged(CalendarBean month);

        void onConfirm(String date);
    }


}
