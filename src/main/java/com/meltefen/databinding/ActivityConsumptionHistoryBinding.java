/*
 * Binds the consumption-history layout's nineteen required views, among them a BarChart from the
 * MPAndroidChart library and a RecyclerView, to typed final fields. inflate inflates
 * R.layout.activity_consumption_history, optionally adds it to a parent and passes the root to
 * bind; bind can also be called on an existing view. bind looks up each view by id in a fixed
 * order and either builds the binding from all of them or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityConsumptionHistoryBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root to that type; a layout whose root element
   * is anything else fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ivGraphBackground;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final LinearLayout llChooseAccount;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llGraphView;

  @NonNull
  public final LinearLayout llListView;

  /**
   * These fields are bound as TextView, so code using them gets only TextView members unless it
   * casts.
   */
  @NonNull
  public final TextView rbElectricity;

  @NonNull
  public final TextView rbGraph;

  @NonNull
  public final TextView rbList;

  @NonNull
  public final TextView rbWasteWater;

  @NonNull
  public final TextView rbWater;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvConsumtionHistory;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final LinearLayout typeSegment;

  @NonNull
  public final LinearLayout viewSegment;

  /**
   * Private, reached only from bind after all nineteen lookups succeed; several parameters share
   * TextView or LinearLayout, so the compiler cannot catch a swap, and the argument order here
   * must match the call in bind.
   */
  private ActivityConsumptionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageView ivGraphBackground, @NonNull ImageView ivPdf,
      @NonNull LinearLayout llChooseAccount, @NonNull LinearLayout llErrorLayout,
      @NonNull LinearLayout llGraphView, @NonNull LinearLayout llListView,
      @NonNull TextView rbElectricity, @NonNull TextView rbGraph, @NonNull TextView rbList,
      @NonNull TextView rbWasteWater, @NonNull TextView rbWater, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvConsumtionHistory,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate, @NonNull LinearLayout typeSegment,
      @NonNull LinearLayout viewSegment) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivGraphBackground = ivGraphBackground;
    this.ivPdf = ivPdf;
    this.llChooseAccount = llChooseAccount;
    this.llErrorLayout = llErrorLayout;
    this.llGraphView = llGraphView;
    this.llListView = llListView;
    this.rbElectricity = rbElectricity;
    this.rbGraph = rbGraph;
    this.rbList = rbList;
    this.rbWasteWater = rbWasteWater;
    this.rbWater = rbWater;
    this.rvHistory = rvHistory;
    this.tvAccountNumber = tvAccountNumber;
    this.tvConsumtionHistory = tvConsumtionHistory;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.typeSegment = typeSegment;
    this.viewSegment = viewSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the top of the hierarchy that contains every field.
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, so
    // whoever adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout root, which
    // bind needs, and not the parent; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_consumption_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup exits this block past the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.barChart;
      // The chart is found like any other view; an id present but bound to a view that is not a
      // BarChart fails with ClassCastException at this assignment, not with the missing-view
      // message.
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_graphBackground;
      ImageView ivGraphBackground = rootView.findViewById(id);
      if (ivGraphBackground == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ll_choose_account;
      LinearLayout llChooseAccount = rootView.findViewById(id);
      if (llChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.ll_graphView;
      LinearLayout llGraphView = rootView.findViewById(id);
      if (llGraphView == null) {
        break missingId;
      }

      id = R.id.ll_listView;
      LinearLayout llListView = rootView.findViewById(id);
      if (llListView == null) {
        break missingId;
      }

      id = R.id.rb_electricity;
      TextView rbElectricity = rootView.findViewById(id);
      if (rbElectricity == null) {
        break missingId;
      }

      id = R.id.rb_graph;
      TextView rbGraph = rootView.findViewById(id);
      if (rbGraph == null) {
        break missingId;
      }

      id = R.id.rb_list;
      TextView rbList = rootView.findViewById(id);
      if (rbList == null) {
        break missingId;
      }

      id = R.id.rb_waste_water;
      TextView rbWasteWater = rootView.findViewById(id);
      if (rbWasteWater == null) {
        break missingId;
      }

      id = R.id.rb_water;
      TextView rbWater = rootView.findViewById(id);
      if (rbWater == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      // The complaints layout binds tv_account_number, while this layout uses tv_accountNumber;
      // because R.id is shared app-wide, only this null check shows the id exists in this layout.
      id = R.id.tv_accountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_consumtion_history;
      TextView tvConsumtionHistory = rootView.findViewById(id);
      if (tvConsumtionHistory == null) {
        break missingId;
      }

      id = R.id.tv_fromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.typeSegment;
      LinearLayout typeSegment = rootView.findViewById(id);
      if (typeSegment == null) {
        break missingId;
      }

      id = R.id.viewSegment;
      LinearLayout viewSegment = rootView.findViewById(id);
      if (viewSegment == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing view is reported before
      // a wrong root type.
      return new ActivityConsumptionHistoryBinding((LinearLayout) rootView, barChart,
          ivGraphBackground, ivPdf, llChooseAccount, llErrorLayout, llGraphView, llListView,
          rbElectricity, rbGraph, rbList, rbWasteWater, rbWater, rvHistory, tvAccountNumber,
          tvConsumtionHistory, tvFromDate, tvToDate, typeSegment, viewSegment);
    }
    // Reached only through a break; for example, if rv_history is the first lookup to fail after
    // the twelve before it succeed, the message ends with package:id/rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
