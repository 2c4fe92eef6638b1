/*
 * Abstract base for the fuel form binding. It exposes typed, final references to the form's
 * interactive views: the kilometer, litre and price fields with their minus and plus image
 * buttons, the date text, the fuel spinner, the enter button and the title labels. A subclass
 * locates these views and passes them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

public abstract class FuelFormBindingBase extends ViewDataBinding {
  public  final ImageView amountMinusBtn;

  public  final ImageView amountPlusBtn;

  public  final Button enterBtn;

  public  final TextView fuelDate;

  public  final Spinner fuelSpinner;

  public  final EditText kilometerEt;

  public  final ImageView kmMinusBtn;

  public  final ImageView kmPlusBtn;

  public  final AppCompatEditText litreCount;

  public  final ImageView litreMinusBtn;

  public  final ImageView litrePlusBtn;

  public  final TextView litreRateTitle;

  public  final TextView litreTitle;

  public  final AppCompatEditText priceCount;

  public  final TextInputEditText priceEt;

  public  final TextInputLayout priceLayout;

  public  final TextView title;

  /**
   * Stores each passed view reference as given. The caller must supply the casts and keep this
   * exact parameter order, because many parameters share a type and a swapped pair would still
   * compile.
   */
  public FuelFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView amountMinusBtn, ImageView amountPlusBtn, Button enterBtn, TextView fuelDate,
      Spinner fuelSpinner, EditText kilometerEt, ImageView kmMinusBtn, ImageView kmPlusBtn,
      TextView kmText, AppCompatEditText litreCount, ImageView litreMinusBtn,
      ImageView litrePlusBtn, TextView litreRateTitle, TextView litreTitle,
      ProgressView loader, AppCompatEditText priceCount, TextInputEditText priceEt,
      TextInputLayout priceLayout, TextView title, Guideline v1, Guideline v2,
      Guideline v4, Guideline v6, Guideline v7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountMinusBtn = amountMinusBtn;
    this.amountPlusBtn = amountPlusBtn;
    this.enterBtn = enterBtn;
    this.fuelDate = fuelDate;
    this.fuelSpinner = fuelSpinner;
    this.kilometerEt = kilometerEt;
    this.kmMinusBtn = kmMinusBtn;
    this.kmPlusBtn = kmPlusBtn;
    this.litreCount = litreCount;
    this.litreMinusBtn = litreMinusBtn;
    this.litrePlusBtn = litrePlusBtn;
    this.litreRateTitle = litreRateTitle;
    this.litreTitle = litreTitle;
    this.priceCount = priceCount;
    this.priceEt = priceEt;
    this.priceLayout = priceLayout;
    this.title = title;
  }
}
