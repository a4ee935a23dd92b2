/*
 * Binds the R.layout.fragment_account_pager layout, a LinearLayout root, to nineteen typed child
 * views: two RingChart views, a ViewSwitcher, three ImageViews, four LinearLayouts and nine
 * TextViews. inflate loads the layout and passes the root to bind. bind looks up every id in the
 * order the fields are declared and stops at the first one that is missing. It then reports that
 * id by resource name in a NullPointerException; otherwise it passes all nineteen views, plus the
 * cast root, to the private constructor.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.taosif7.android.ringchartlib.RingChart;

public final class FragmentAccountPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RingChart from the com.taosif7 ringchart library, so the layout must declare that
   * exact view class or a subclass under this id.
   */
  @NonNull
  public final RingChart ChartConcentric;

  @NonNull
  public final RingChart ChartConcentric2;

  /**
   * Assigned from findViewById with an implicit cast, so the view under chart_holder must be a
   * ViewSwitcher or binding fails with ClassCastException.
   */
  @NonNull
  public final ViewSwitcher chartHolder;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final ImageView ivSewage;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final LinearLayout llData1;

  @NonNull
  public final LinearLayout llData2;

  @NonNull
  public final LinearLayout llData3;

  @NonNull
  public final LinearLayout llGraphContainer;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvElectricityAmount;

  @NonNull
  public final TextView tvElectricityQuantity;

  @NonNull
  public final TextView tvSewQuantity;

  @NonNull
  public final TextView tvSewage;

  @NonNull
  public final TextView tvSewageAmount;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterAmount;

  @NonNull
  public final TextView tvWaterQuantity;

  /**
   * Only stores the nineteen references in parameter order. The nullness promised by the
   * annotations rests on bind, which checks each view before calling here.
   */
  private FragmentAccountPagerBinding(@NonNull LinearLayout rootView,
      @NonNull RingChart ChartConcentric, @NonNull RingChart ChartConcentric2,
      @NonNull ViewSwitcher chartHolder, @NonNull ImageView ivElectricity,
      @NonNull ImageView ivSewage, @NonNull ImageView ivWater, @NonNull LinearLayout llData1,
      @NonNull LinearLayout llData2, @NonNull LinearLayout llData3,
      @NonNull LinearLayout llGraphContainer, @NonNull TextView tvElectricity,
      @NonNull TextView tvElectricityAmount, @NonNull TextView tvElectricityQuantity,
      @NonNull TextView tvSewQuantity, @NonNull TextView tvSewage,
      @NonNull TextView tvSewageAmount, @NonNull TextView tvWater, @NonNull TextView tvWaterAmount,
      @NonNull TextView tvWaterQuantity) {
    this.rootView = rootView;
    this.ChartConcentric = ChartConcentric;
    this.ChartConcentric2 = ChartConcentric2;
    this.chartHolder = chartHolder;
    this.ivElectricity = ivElectricity;
    this.ivSewage = ivSewage;
    this.ivWater = ivWater;
    this.llData1 = llData1;
    this.llData2 = llData2;
    this.llData3 = llData3;
    this.llGraphContainer = llGraphContainer;
    this.tvElectricity = tvElectricity;
    this.tvElectricityAmount = tvElectricityAmount;
    this.tvElectricityQuantity = tvElectricityQuantity;
    this.tvSewQuantity = tvSewQuantity;
    this.tvSewage = tvSewage;
    this.tvSewageAmount = tvSewageAmount;
    this.tvWater = tvWater;
    this.tvWaterAmount = tvWaterAmount;
    this.tvWaterQuantity = tvWaterQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the root view itself is
    // always what bind receives.
    View root = inflater.inflate(R.layout.fragment_account_pager, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The id names keep their own spelling in R.id, so R.id.Chart_concentric maps to the field
      // ChartConcentric. Renaming the id in the layout means changing this reference too.
      id = R.id.Chart_concentric;
      RingChart ChartConcentric = rootView.findViewById(id);
      if (ChartConcentric == null) {
        break missingId;
      }

      id = R.id.Chart_concentric2;
      RingChart ChartConcentric2 = rootView.findViewById(id);
      if (ChartConcentric2 == null) {
        break missingId;
      }

      id = R.id.chart_holder;
      ViewSwitcher chartHolder = rootView.findViewById(id);
      if (chartHolder == null) {
        break missingId;
      }

      id = R.id.iv_electricity;
      ImageView ivElectricity = rootView.findViewById(id);
      if (ivElectricity == null) {
        break missingId;
      }

      id = R.id.iv_sewage;
      ImageView ivSewage = rootView.findViewById(id);
      if (ivSewage == null) {
        break missingId;
      }

      id = R.id.iv_water;
      ImageView ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.ll_data1;
      LinearLayout llData1 = rootView.findViewById(id);
      if (llData1 == null) {
        break missingId;
      }

      id = R.id.ll_data2;
      LinearLayout llData2 = rootView.findViewById(id);
      if (llData2 == null) {
        break missingId;
      }

      id = R.id.ll_data3;
      LinearLayout llData3 = rootView.findViewById(id);
      if (llData3 == null) {
        break missingId;
      }

      id = R.id.ll_graphContainer;
      LinearLayout llGraphContainer = rootView.findViewById(id);
      if (llGraphContainer == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = rootView.findViewById(id);
      if (tvElectricity == null) {
        break missingId;
      }

      // Ids here mix styles: tv_electricityAmount uses camel case while tv_electricity_quantity
      // uses underscores. Each maps to the matching camel-case field.
      id = R.id.tv_electricityAmount;
      TextView tvElectricityAmount = rootView.findViewById(id);
      if (tvElectricityAmount == null) {
        break missingId;
      }

      id = R.id.tv_electricity_quantity;
      TextView tvElectricityQuantity = rootView.findViewById(id);
      if (tvElectricityQuantity == null) {
        break missingId;
      }

      // The id tv_sew_quantity feeds the field tvSewQuantity, which is not named like its
      // neighbours tvSewage and tvSewageAmount.
      id = R.id.tv_sew_quantity;
      TextView tvSewQuantity = rootView.findViewById(id);
      if (tvSewQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sewage;
      TextView tvSewage = rootView.findViewById(id);
      if (tvSewage == null) {
        break missingId;
      }

      id = R.id.tv_sewageAmount;
      TextView tvSewageAmount = rootView.findViewById(id);
      if (tvSewageAmount == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_waterAmount;
      TextView tvWaterAmount = rootView.findViewById(id);
      if (tvWaterAmount == null) {
        break missingId;
      }

      id = R.id.tv_water_quantity;
      TextView tvWaterQuantity = rootView.findViewById(id);
      if (tvWaterQuantity == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // the type TextView or LinearLayout, so swapping two of them would still compile but bind
      // the wrong views. The root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentAccountPagerBinding((LinearLayout) rootView, ChartConcentric,
          ChartConcentric2, chartHolder, ivElectricity, ivSewage, ivWater, llData1, llData2, llData3,
          llGraphContainer, tvElectricity, tvElectricityAmount, tvElectricityQuantity, tvSewQuantity,
          tvSewage, tvSewageAmount, tvWater, tvWaterAmount, tvWaterQuantity);
    }
    // id still holds the failing lookup; if tv_water is absent, for example, the message names
    // tv_water and the three water views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
