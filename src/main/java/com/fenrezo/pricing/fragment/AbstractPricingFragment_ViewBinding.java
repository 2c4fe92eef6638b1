/*
 * Connects AbstractPricingFragment to its layout. The constructor fills the fragment's spinner,
 * text field, increment, seek bar, label, grid and button fields from required view IDs, routes
 * help and refresh clicks to the fragment's methods, and groups the two body-insurance radio
 * buttons into one array. unbind clears all of these and detaches the click listeners, and it
 * throws if called a second time.
 */
package com.fenrezo.pricing.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrezo.pricing.R;
import com.velvelio.ui.IncrementView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AbstractPricingFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AbstractPricingFragment target;

  /**
   * Each clickable view is stored only so that unbind can remove its listener; the fragment itself
   * never reads these fields.
   */
  private View engineHelpView;

  private View gearboxHelpView;

  private View chassisHelpView;

  private View suspensionHelpView;

  private View tiresHelpView;

  private View coolerAndHeatherHelpView;

  private View innerItemsHelpView;

  private View refreshView;

  /**
   * Every lookup uses a required-view helper. It fails with an exception naming the field or
   * method if source lacks the ID or holds a view of another type, so the layout and the
   * fragment's field types must stay in step.
   */
  public AbstractPricingFragment_ViewBinding(final AbstractPricingFragment target, View source) {
    this.target = target;

    View view;
    // Field names and resource IDs differ here (carSp comes from carSpinner), so renaming either
    // side means updating this mapping.
    target.carSp = Utils.findRequiredViewAsType(source, R.id.carSpinner, "field 'carSp'", Spinner.class);
    target.companySp = Utils.findRequiredViewAsType(source, R.id.companySpinner, "field 'companySp'", Spinner.class);
    target.colorSp = Utils.findRequiredViewAsType(source, R.id.colorSpinner, "field 'colorSp'", Spinner.class);
    target.yearSp = Utils.findRequiredViewAsType(source, R.id.yearSpinner, "field 'yearSp'", Spinner.class);
    target.insuranceSp = Utils.findRequiredViewAsType(source, R.id.insuranceSpinner, "field 'insuranceSp'", Spinner.class);
    target.insuranceDiscountSp = Utils.findRequiredViewAsType(source, R.id.insuranceDiscountSpinner, "field 'insuranceDiscountSp'", Spinner.class);
    // Each EditText is bound next to an IncrementView, but this class sets up no link between the
    // two.
    target.odometerET = Utils.findRequiredViewAsType(source, R.id.odometerET, "field 'odometerET'", EditText.class);
    target.odometerInc = Utils.findRequiredViewAsType(source, R.id.odometerInc, "field 'odometerInc'", IncrementView.class);
    target.otherAdditionalsET = Utils.findRequiredViewAsType(source, R.id.otherAdditionalsET, "field 'otherAdditionalsET'", EditText.class);
    target.otherAdditionalsInc = Utils.findRequiredViewAsType(source, R.id.otherAdditionalsInc, "field 'otherAdditionalsInc'", IncrementView.class);
    // The seek bars and the TextViews below are bound separately; nothing here ties a bar's value
    // to its label.
    target.engineHealthBar = Utils.findRequiredViewAsType(source, R.id.engineHealthBar, "field 'engineHealthBar'", DiscreteSeekBar.class);
    target.gearboxHealthBar = Utils.findRequiredViewAsType(source, R.id.gearboxHealthBar, "field 'gearboxHealthBar'", DiscreteSeekBar.class);
    target.chassisHealthBar = Utils.findRequiredViewAsType(source, R.id.chassisHealthBar, "field 'chassisHealthBar'", DiscreteSeekBar.class);
    target.suspensionHealthBar = Utils.findRequiredViewAsType(source, R.id.suspensionHealthBar, "field 'suspensionHealthBar'", DiscreteSeekBar.class);
    target.coolerAndHeaterHealthBar = Utils.findRequiredViewAsType(source, R.id.coolerAndHeaterHealthBar, "field 'coolerAndHeaterHealthBar'", DiscreteSeekBar.class);
    target.tiresHealthBar = Utils.findRequiredViewAsType(source, R.id.tiresHealthBar, "field 'tiresHealthBar'", DiscreteSeekBar.class);
    target.innerItemsHealthBar = Utils.findRequiredViewAsType(source, R.id.innerItemsHealthBar, "field 'innerItemsHealthBar'", DiscreteSeekBar.class);
    target.engineTV = Utils.findRequiredViewAsType(source, R.id.engineTV, "field 'engineTV'", TextView.class);
    target.gearboxTV = Utils.findRequiredViewAsType(source, R.id.gearboxTV, "field 'gearboxTV'", TextView.class);
    target.chassisTV = Utils.findRequiredViewAsType(source, R.id.chassisTV, "field 'chassisTV'", TextView.class);
    target.suspensionTV = Utils.findRequiredViewAsType(source, R.id.suspensionTV, "field 'suspensionTV'", TextView.class);
    target.coolerAndHeaterTV = Utils.findRequiredViewAsType(source, R.id.coolerAndHeaterTV, "field 'coolerAndHeaterTV'", TextView.class);
    target.tiresTV = Utils.findRequiredViewAsType(source, R.id.tiresTV, "field 'tiresTV'", TextView.class);
    target.innerItemsTV = Utils.findRequiredViewAsType(source, R.id.innerItemsTV, "field 'innerItemsTV'", TextView.class);
    // The grid IDs use an underscore form (paintOrSmooth_gridView) that differs from the field
    // names.
    target.paintOrSmoothGrid = Utils.findRequiredViewAsType(source, R.id.paintOrSmooth_gridView, "field 'paintOrSmoothGrid'", GridView.class);
    target.replacedGrid = Utils.findRequiredViewAsType(source, R.id.replaced_gridView, "field 'replacedGrid'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Looked up by its fully qualified ActionProcessButton type, because that class is not
    // imported here.
    target.pricingThroughInternet = Utils.findRequiredViewAsType(source, R.id.pricingThroughInternet, "field 'pricingThroughInternet'", com.dd.processbutton.iml.ActionProcessButton.class);
    // Untyped: wait is looked up as a plain View, so any view type in the layout satisfies it.
    target.wait = Utils.findRequiredView(source, R.id.wait, "field 'wait'");
    view = Utils.findRequiredView(source, R.id.engineHelp, "method 'engineHelp'");
    engineHelpView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.engineHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.gearboxHelp, "method 'gearboxHelp'");
    gearboxHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gearboxHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.chassisHelp, "method 'chassisHelp'");
    chassisHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chassisHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.suspensionHelp, "method 'suspensionHelp'");
    suspensionHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.suspensionHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiresHelp, "method 'tiresHelp'");
    tiresHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tiresHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.coolerAndHeatherHelp, "method 'coolerAndHeatherHelp'");
    coolerAndHeatherHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.coolerAndHeatherHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.innerItemsHelp, "method 'innerItemsHelp'");
    innerItemsHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.innerItemsHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refresh();
      }
    });
    // Both radio buttons go into one array: index 0 is bodyInsuranceHaveRB and index 1 is
    // bodyInsuranceHaveNotRB. So bodyInsuranceHaveRB[0].isChecked() reports the "have" choice.
    target.bodyInsuranceHaveRB = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.bodyInsuranceHaveRB, "field 'bodyInsuranceHaveRB'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.bodyInsuranceHaveNotRB, "field 'bodyInsuranceHaveRB'", RadioButton.class));
  }

  /**
   * Releases every view reference and listener, so the fragment no longer holds views from this
   * layout.
   */
  @Override
  public void unbind() {
    AbstractPricingFragment target = this.target;
    // target is read into a local and the field is nulled before any clearing, so a repeated call
    // hits this exception rather than a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carSp = null;
    target.companySp = null;
    target.colorSp = null;
    target.yearSp = null;
    target.insuranceSp = null;
    target.insuranceDiscountSp = null;
    target.odometerET = null;
    target.odometerInc = null;
    target.otherAdditionalsET = null;
    target.otherAdditionalsInc = null;
    target.engineHealthBar = null;
    target.gearboxHealthBar = null;
    target.chassisHealthBar = null;
    target.suspensionHealthBar = null;
    target.coolerAndHeaterHealthBar = null;
    target.tiresHealthBar = null;
    target.innerItemsHealthBar = null;
    target.engineTV = null;
    target.gearboxTV = null;
    target.chassisTV = null;
    target.suspensionTV = null;
    target.coolerAndHeaterTV = null;
    target.tiresTV = null;
    target.innerItemsTV = null;
    target.paintOrSmoothGrid = null;
    target.replacedGrid = null;
    target.scrollView = null;
    target.pricingThroughInternet = null;
    target.wait = null;
    // Nulling the array field drops both radio buttons at once.
    target.bodyInsuranceHaveRB = null;

    // Listeners are detached from the saved views before those references are dropped, so the
    // views no longer call into the fragment.
    engineHelpView.setOnClickListener(null);
    engineHelpView = null;
    gearboxHelpView.setOnClickListener(null);
    gearboxHelpView = null;
    chassisHelpView.setOnClickListener(null);
    chassisHelpView = null;
    suspensionHelpView.setOnClickListener(null);
    suspensionHelpView = null;
    tiresHelpView.setOnClickListener(null);
    tiresHelpView = null;
    coolerAndHeatherHelpView.setOnClickListener(null);
    coolerAndHeatherHelpView = null;
    innerItemsHelpView.setOnClickListener(null);
    innerItemsHelpView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
