/*
 * Orders factors by post id for the chart report, casting both raw Object arguments to
 * FactorModel_Save, so any other element type throws ClassCastException.
 */
package app.factor.dialog;

import com.velvelio.carfriend.database.model.FactorModel_Save;

import java.util.Comparator;

public class FactorPostIdComparator implements Comparator
        {

            public FactorPostIdComparator(ChartReportFragment chartReportFragment) {
            }

            @Override
            public int compare(Object factor1, Object factor2) {

                FactorModel_Save factor11 = ((FactorModel_Save) factor1);
                FactorModel_Save factor22 = ((FactorModel_Save) factor2);

                return factor11.getPost_id().compareTo(factor22.getPost_id());
            }

        }
