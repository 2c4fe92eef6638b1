/*
 * Receives the factors loaded for the chart report, filters them when asked, sorts them by post id
 * and draws the bar, line and pie charts. A null or empty list shows a toast instead of charts.
 * The progress bar is stopped afterwards on both paths.
 */
package app.factor.dialog;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.FactorsCallback;

import app.util2.ToastUtils;

import java.text.ParseException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FactorsFilterCallback implements FactorsCallback
        {

            public final ChartReportFragment fragment;
            public final boolean excludeListed;

            public FactorsFilterCallback(ChartReportFragment chartReportFragment, boolean excludeListedCosts) {

                fragment=chartReportFragment;
                excludeListed=excludeListedCosts;
            }

            @Override
            public void onReceive(List<FactorModel_Save> factorModels) {

                if (factorModels != null && factorModels.size() > 0) {

                    // When excludeListed is false, matching factors are removed from the received
                    // list itself, which must therefore support removal. Removing through the
                    // iterator avoids a ConcurrentModificationException during the loop.
                    if (!excludeListed) {

                        // Drop factors whose post id is among the selected titles
                        Iterator<FactorModel_Save> iterator = factorModels.iterator();
                        while (iterator.hasNext()) {
                            FactorModel_Save factor = iterator.next();

                            for (int i = 0; i < fragment.selectedTitles.size(); i++) {
                                if (fragment.selectedTitles.get(i).equals(factor.getPost_id())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }

                    // Sorting puts equal post ids next to each other before charting. A
                    // ParseException from any chart method is only printed, and the charts after
                    // the failing one are not drawn.
                    try {
                        Collections.sort(factorModels, new FactorPostIdComparator(fragment));
                        fragment.showBarChart(factorModels);
                        fragment.showLineChart(factorModels, excludeListed);
                        fragment.showPieChart(factorModels, excludeListed);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.show(fragment.getString(R.string.noCostItemExistOnDate));
                }

                // Runs after both branches, so the progress bar stops whether or not there was
                // data to chart.
                fragment.binding.progressBar.stop();
            }
        }
