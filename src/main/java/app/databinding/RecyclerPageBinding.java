/*
 * Holds the views of a page with three images, a loader, a search input and two RecyclerViews. The
 * subclass passes them through the constructor, which also receives a title and three guidelines.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ProgressView loader;

  public final RecyclerView itemList;

  public final AppCompatEditText searchInput;

  public final RecyclerView resultList;

  public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ProgressView loader,
      TextView titleText, RecyclerView itemList, AppCompatEditText searchInput,
      RecyclerView resultList, Guideline h1, Guideline h2, Guideline h3) {
    // The fields are final, so these assignments fix the views for the binding's lifetime.
    // itemList and resultList are separate lists of the same type, so swapping them in the
    // argument order would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.loader = loader;
    this.itemList = itemList;
    this.searchInput = searchInput;
    this.resultList = resultList;
  }
}
