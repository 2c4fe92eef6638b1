/*
 * Caches the app's dynamic categories and their posts in a local ORMLite database, using one-shot
 * AsyncTask subclasses. Each database task gets the shared Orm_Helper in doInBackground, and the
 * reading tasks hand their result to a callback from onPostExecute on the main thread. Category
 * rows (DynamicModel_Save) are replaced as a whole by saveCategories and rebuilt into parent–child
 * trees by getCategories, and asyncCreateObjectTrees builds the same trees straight from a network
 * response. Post rows (DynamicDetailModel_Save) are written under a post id, read back ordered by
 * addedTime, and merged with fresh server data by compareDynamicPost, which keeps local favourite
 * flags and saved file paths. saveCategories deletes a category's post rows when its force-update
 * stamp changes, which links the two tables through post_id, and each database task prints and
 * swallows exceptions, so a callback can receive null or partial data.
 */
package com.velvelio.carfriend.database;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicDetailListCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicListCallback;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static nested tasks. Each one is built with its inputs and, as AsyncTask requires, an
 * instance runs only once.
 */
public class DynamicDatabaseHandler {

    /**
     * Saves one page of posts under a post id. Page 1 first clears the rows already stored for
     * that post id, so posts from an earlier load are dropped. Later pages only add rows or
     * overwrite rows with the same key.
     */
    public static class saveCategoriesPost extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public List<DynamicDetailModel_Save> dynamicModelList;
        public String postId;
        public int pageNum;

        public saveCategoriesPost(List<DynamicDetailModel_Save> dynamicModelList, String postId, int pageNum) {
            this.dynamicModelList = dynamicModelList;
            this.postId = postId;
            this.pageNum = pageNum;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();

                // Because of the size and null checks, an empty first page or a null postId keeps
                // the rows already stored instead of clearing them.
                if (pageNum == 1 && dynamicModelList.size() > 0 && postId != null) {
                    DeleteBuilder<DynamicDetailModel_Save, String> deleteQueryBuilder = dynamicDetailDao.deleteBuilder();
                    deleteQueryBuilder.where().ne("uuid", "").and().eq("post_id", postId);
                    deleteQueryBuilder.delete();
                    dynamicDetailDao.delete(deleteQueryBuilder.prepare());
                }

                for (int i = 0; i < dynamicModelList.size(); i++) {
                    // Copies the nested category and its parent into the flat category_* columns
                    // of the row. A null parent leaves the parent columns as the object already
                    // had them.
                    if (dynamicModelList.get(i).getCategory() != null) {
                        dynamicModelList.get(i).setCategory_uuid(dynamicModelList.get(i).getCategory().getUuid());
                        dynamicModelList.get(i).setCategory_id(dynamicModelList.get(i).getCategory().getId());
                        dynamicModelList.get(i).setCategory_name(dynamicModelList.get(i).getCategory().getName());
                        dynamicModelList.get(i).setCategory_view_type(dynamicModelList.get(i).getCategory().getView_type());

                        if (dynamicModelList.get(i).getCategory().getParent() != null) {
                            dynamicModelList.get(i).setCategory_parent_uuid(dynamicModelList.get(i).getCategory().getParent().getUuid());
                            dynamicModelList.get(i).setCategory_parent_id(dynamicModelList.get(i).getCategory().getParent().getId());
                            dynamicModelList.get(i).setCategory_parent_name(dynamicModelList.get(i).getCategory().getParent().getName());
                            dynamicModelList.get(i).setCategory_parent_view_type(dynamicModelList.get(i).getCategory().getParent().getView_type());
                        }

                    }

                    // The files are stored as one JSON string in filesSave. A null or empty list
                    // leaves filesSave as the object already holds it, and that value is what gets
                    // written.
                    if (dynamicModelList.get(i).getFiles() != null && dynamicModelList.get(i).getFiles().size() > 0) {
                        String filesListStr = new Gson().toJson(dynamicModelList.get(i).getFiles(), new TypeToken<List<FileResponseObject>>() {
                        }.getType());
                        dynamicModelList.get(i).setFilesSave(filesListStr);
                    }

                    dynamicModelList.get(i).setPost_id(postId);
                    // Each row gets the current millisecond, so a batch is stamped in
                    // non-decreasing order and getCategoriesPost, which sorts by addedTime
                    // ascending, returns it in list order. For example, items stamped 1000, 1000
                    // and 1001 keep their order, except that the two rows stamped 1000 tie.
                    dynamicModelList.get(i).setAddedTime(System.currentTimeMillis());
                    // Rows are keyed by uuid, as the queryForId lookup in compareDynamicPost
                    // shows, so saving a post already stored under a different post id moves it to
                    // this one.
                    dynamicDetailDao.createOrUpdate(dynamicModelList.get(i));
                }

            } catch (Exception e) {
                // An exception ends the loop, so items after the failing one are not saved and
                // nothing is reported to the caller.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Saves a single post under a post id without deleting anything. It fills the same category
     * columns as saveCategoriesPost and also runs AppUtils.applyPostPropertiesSingle before the
     * files are serialized.
     */
    public static class saveCategoriesSinglePost extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public DynamicDetailModel_Save dynamicModelList;
        public String postId;
        public int pageNum;

        public saveCategoriesSinglePost(DynamicDetailModel_Save dynamicModelList, String postId) {
            this.dynamicModelList = dynamicModelList;
            this.postId = postId;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();

                if (dynamicModelList.getCategory() != null) {
                    dynamicModelList.setCategory_uuid(dynamicModelList.getCategory().getUuid());
                    dynamicModelList.setCategory_id(dynamicModelList.getCategory().getId());
                    dynamicModelList.setCategory_name(dynamicModelList.getCategory().getName());
                    dynamicModelList.setCategory_view_type(dynamicModelList.getCategory().getView_type());

                    if (dynamicModelList.getCategory().getParent() != null) {
                        dynamicModelList.setCategory_parent_uuid(dynamicModelList.getCategory().getParent().getUuid());
                        dynamicModelList.setCategory_parent_id(dynamicModelList.getCategory().getParent().getId());
                        dynamicModelList.setCategory_parent_name(dynamicModelList.getCategory().getParent().getName());
                        dynamicModelList.setCategory_parent_view_type(dynamicModelList.getCategory().getParent().getView_type());
                    }
                }

                // Runs after the category columns are filled and before filesSave, post_id and
                // addedTime are set, so any change it makes to the object is included in the saved
                // row.
                AppUtils.applyPostPropertiesSingle(dynamicModelList);

                if (dynamicModelList.getFiles() != null && dynamicModelList.getFiles().size() > 0) {
                    String filesListStr = new Gson().toJson(dynamicModelList.getFiles(), new TypeToken<List<FileResponseObject>>() {
                    }.getType());
                    dynamicModelList.setFilesSave(filesListStr);
                }

                dynamicModelList.setPost_id(postId);
                // Gives this post the newest addedTime, so getCategoriesPost lists it after rows
                // saved earlier for the same post id.
                dynamicModelList.setAddedTime(System.currentTimeMillis());
                dynamicDetailDao.createOrUpdate(dynamicModelList);


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Writes the object exactly as given, with no column flattening, no file serialization and no
     * new addedTime. Its position in getCategoriesPost's ordering and its filesSave value
     * therefore stay as the object holds them.
     */
    public static class updateDynamicPost extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public DynamicDetailModel_Save dms;

        public updateDynamicPost(DynamicDetailModel_Save dms) {
            this.dms = dms;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();

                dynamicDetailDao.createOrUpdate(dms);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    }

    /**
     * Like updateDynamicPost, but it first re-serializes the current files list into filesSave.
     * This way, changes made to the file objects, such as the saved file path that
     * compareDynamicPost later reads back, reach the database.
     */
    public static class updateDynamicPostFile extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public DynamicDetailModel_Save dms;

        public updateDynamicPostFile(DynamicDetailModel_Save dms) {
            this.dms = dms;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();
                // Unlike the save tasks, this step has no empty check, so an empty files list is
                // stored as an empty JSON array.
                String filesListStr = new Gson().toJson(dms.getFiles(), new TypeToken<List<FileResponseObject>>() {
                }.getType());
                dms.setFilesSave(filesListStr);

                dynamicDetailDao.createOrUpdate(dms);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    }

    /**
     * Loads the rows for one post id, oldest addedTime first, and passes the list to the callback
     * on the main thread.
     */
    public static class getCategoriesPost extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public DynamicDetailListCallback callback;
        public List<DynamicDetailModel_Save> dynamicModelList;
        public String postId;

        public getCategoriesPost(String postId, DynamicDetailListCallback callback) {
            this.callback = callback;
            this.postId = postId;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();
                QueryBuilder<DynamicDetailModel_Save, String> queryBuilder = dynamicDetailDao.queryBuilder();
                queryBuilder.where().eq("post_id", postId);
                queryBuilder.orderBy("addedTime", true);

                // If the query throws, this field stays null and onPostExecute still calls the
                // callback, which then receives null.
                dynamicModelList = dynamicDetailDao.query(queryBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            callback.onReceive(dynamicModelList);
        }

    }

    /**
     * Loads every row whose is_fav column is true, across all post ids, oldest addedTime first. If
     * the query fails, the callback receives null.
     */
    public static class getFavPosts extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public DynamicDetailListCallback callback;
        public List<DynamicDetailModel_Save> dynamicModelList;

        public getFavPosts(DynamicDetailListCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();
                QueryBuilder<DynamicDetailModel_Save, String> queryBuilder = dynamicDetailDao.queryBuilder();
                queryBuilder.where().eq("is_fav", true);
                queryBuilder.orderBy("addedTime", true);

                dynamicModelList = dynamicDetailDao.query(queryBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            callback.onReceive(dynamicModelList);
        }

    }

    /**
     * Merges a freshly fetched list of posts with the stored rows. It changes the given list in
     * place and then hands that same list to the callback.
     */
    public static class compareDynamicPost extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public DynamicDetailListCallback callback;
        public List<DynamicDetailModel_Save> dmsList;

        public compareDynamicPost(List<DynamicDetailModel_Save> dmsList, DynamicDetailListCallback callback) {
            this.dmsList = dmsList;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();

                for (int i = 0; i < dmsList.size(); i++) {
                    // Items that are null or have no uuid are skipped but still stay in the
                    // returned list.
                    if (dmsList.get(i) != null && dmsList.get(i).getUuid() != null) {
                        DynamicDetailModel_Save dms = dynamicDetailDao.queryForId(dmsList.get(i).getUuid());
                        // A stored favourite flag can only turn the incoming flag on. An incoming
                        // true is never cleared here, and a stored false or null changes nothing.
                        if (dms != null && dms.getFav() != null && dms.getFav() != null) {
                            if (dms.getFav()) {
                                dmsList.get(i).setFav(true);
                            }
                        }

                        // Only posts that already have stored file JSON are written back. A post
                        // with only a favourite flag comes back marked but its row is not updated,
                        // and a post with no stored row is not inserted.
                        if (dms != null && dms.getFilesSave() != null && !dms.getFilesSave().isEmpty()) {
                            List<FileResponseObject> filesList = new Gson().fromJson(dms.getFilesSave(), new TypeToken<List<FileResponseObject>>() {
                            }.getType());

                            // Files are matched by id across both lists, so each incoming file
                            // takes the path of every stored file with the same id, and the last
                            // match wins. For example, incoming file 7 with no path gets the path
                            // of stored file 7, while incoming file 8, which has no stored match,
                            // keeps its own. A null incoming file id throws, which ends the whole
                            // loop.
                            if (dmsList.get(i).files != null && dmsList.get(i).files.size() > 0) {
                                for (int j = 0; j < dmsList.get(i).files.size(); j++) {
                                    for (int k = 0; k < filesList.size(); k++) {
                                        if (dmsList.get(i).files.get(j).getId().equals(filesList.get(k).getId())) {
                                            dmsList.get(i).files.get(j).setSaveFilePath(filesList.get(k).getSaveFilePath());
                                        }
                                    }
                                }
                            }

                            // The stored JSON is copied back as it was rather than rebuilt from
                            // the merged files. The stored post_id also replaces the incoming one,
                            // so the row stays under the post id it was saved with.
                            dmsList.get(i).setFilesSave(dms.getFilesSave());
                            dmsList.get(i).setPost_id(dms.getPost_id());
                            dynamicDetailDao.createOrUpdate(dmsList.get(i));
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs even after an exception, and then returns the list merged only up to the item
            // that failed.
            callback.onReceive(dmsList);
        }

    }

    /**
     * Replaces the stored category list with a new one. It also clears the cached posts of any
     * category whose force-update stamp differs from the stamp stored for it.
     */
    public static class saveCategories extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicModel_Save, String> dynamicDao;
        public Dao<DynamicDetailModel_Save, String> dynamicDetailDao;

        public List<DynamicModel_Save> dynamicModelList;

        public saveCategories(List<DynamicModel_Save> dynamicModelList) {
            this.dynamicModelList = dynamicModelList;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDao = databaseHelper.getDynamicDao();
                dynamicDetailDao = databaseHelper.getDynamicDetailDao();

                // The stored stamps are kept before the wipe, so each category is compared with
                // the stamp it had.
                Map<String, String> storedStamps = new HashMap<>();
                for (DynamicModel_Save saved : dynamicDao.queryForAll()) {
                    storedStamps.put(saved.getUuid(), saved.getUpdateTime());
                }
                // An empty incoming list skips the wipe, and the loop below does nothing, so the
                // stored categories stay as they were. With a non-empty list, categories missing
                // from it lose their row and stamp, but their post rows are not deleted.
                if (dynamicModelList.size() > 0) {
                    DeleteBuilder<DynamicModel_Save, String> deleteQueryBuilder = dynamicDao.deleteBuilder();
                    deleteQueryBuilder.where().ne("uuid", "");
                    deleteQueryBuilder.delete();
                    dynamicDao.delete(deleteQueryBuilder.prepare());
                }

                for (int i = 0; i < dynamicModelList.size(); i++) {
                    // Stores the parent in flat parent_* columns, which getCategories reads to
                    // rebuild the parent object.
                    if (dynamicModelList.get(i).getParent() != null) {
                        dynamicModelList.get(i).setParent_uuid(dynamicModelList.get(i).getParent().getUuid());
                        dynamicModelList.get(i).setParent_id(dynamicModelList.get(i).getParent().getId());
                        dynamicModelList.get(i).setParent_name(dynamicModelList.get(i).getParent().getName());
                        dynamicModelList.get(i).setParent_view_type(dynamicModelList.get(i).getParent().getView_type());
                    }

                    // Rows are keyed by uuid (the Dao id type is String). createOrUpdate replaces
                    // an existing row with the same uuid, and for a duplicate uuid in the list the
                    // later item wins. The row keeps the stamp stored before the wipe.
                    if (storedStamps.containsKey(dynamicModelList.get(i).getUuid())) {
                        dynamicModelList.get(i).setUpdateTime(storedStamps.get(dynamicModelList.get(i).getUuid()));
                    }
                    dynamicDao.createOrUpdate(dynamicModelList.get(i));

                    // The stamp comes from getForceUpdateDate when it is set, and otherwise from
                    // view_type below. Both branches follow the same rule: when the stored stamp
                    // is missing or differs, ignoring case, they clear the category's post rows
                    // and save the new stamp.
                    if (dynamicModelList.get(i).getForceUpdateDate() != null && !dynamicModelList.get(i).getForceUpdateDate().isEmpty()) {
                        String uddF = dynamicModelList.get(i).getForceUpdateDate();

                        // This reads back the row that was just written above, with the stamp
                        // stored before the wipe.
                        DynamicModel_Save dms = dynamicDao.queryForId(dynamicModelList.get(i).getUuid());
                        if (dms != null && dms.getUpdateTime() != null && !dms.getUpdateTime().isEmpty()) {
                            // A matching stamp leaves the post rows and the carried-over stamp
                            // alone. A differing stamp deletes the detail rows whose post_id
                            // equals the category uuid and saves the new stamp, so the next sync
                            // with the same stamp keeps whatever rows are saved after this.
                            if (!dms.getUpdateTime().equalsIgnoreCase(uddF)) {
                                DeleteBuilder<DynamicDetailModel_Save, String> deleteQuery = dynamicDetailDao.deleteBuilder();
                                deleteQuery.where().eq("post_id", dynamicModelList.get(i).getUuid());
                                deleteQuery.delete();
                                dynamicDetailDao.delete(deleteQuery.prepare());

                                dynamicModelList.get(i).setUpdateTime(uddF);
                                dynamicDao.createOrUpdate(dynamicModelList.get(i));
                            }
                        } else {
                            DeleteBuilder<DynamicDetailModel_Save, String> deleteQuery = dynamicDetailDao.deleteBuilder();
                            deleteQuery.where().eq("post_id", dynamicModelList.get(i).getUuid());
                            deleteQuery.delete();
                            dynamicDetailDao.delete(deleteQuery.prepare());

                            dynamicModelList.get(i).setUpdateTime(uddF);
                            dynamicDao.createOrUpdate(dynamicModelList.get(i));
                        }
                    } else {
                        // view_type is read as semicolon-separated parts with all spaces removed,
                        // and only the second part is checked. For example, "grid;
                        // ForceUpdateDate=abc" becomes "grid;ForceUpdateDate=abc", splits into
                        // ["grid", "ForceUpdateDate=abc"] and gives the stamp "abc". A null
                        // view_type throws, which ends the loop with later categories left unsaved
                        // after the wipe.
                        String[] viewType = dynamicModelList.get(i).getView_type().replace(" ", "").split(";");
                        if (viewType.length > 1) {
                            if (viewType[1].contains("ForceUpdateDate")) {
                                // Only the exact text "ForceUpdateDate=" is removed. A part such
                                // as "ForceUpdateDate:abc" still passes the contains check and
                                // keeps its whole text as the stamp.
                                String uddFromViewType = viewType[1].replace("ForceUpdateDate=", "");

                                DynamicModel_Save dms = dynamicDao.queryForId(dynamicModelList.get(i).getUuid());
                                if (dms != null && dms.getUpdateTime() != null && !dms.getUpdateTime().isEmpty()) {
                                    if (!dms.getUpdateTime().equalsIgnoreCase(uddFromViewType)) {
                                        DeleteBuilder<DynamicDetailModel_Save, String> deleteQuery = dynamicDetailDao.deleteBuilder();
                                        deleteQuery.where().eq("post_id", dynamicModelList.get(i).getUuid());
                                        deleteQuery.delete();
                                        dynamicDetailDao.delete(deleteQuery.prepare());

                                        dynamicModelList.get(i).setUpdateTime(uddFromViewType);
                                        dynamicDao.createOrUpdate(dynamicModelList.get(i));
                                    }
                                } else {
                                    DeleteBuilder<DynamicDetailModel_Save, String> deleteQuery = dynamicDetailDao.deleteBuilder();
                                    deleteQuery.where().eq("post_id", dynamicModelList.get(i).getUuid());
                                    deleteQuery.delete();
                                    dynamicDetailDao.delete(deleteQuery.prepare());

                                    dynamicModelList.get(i).setUpdateTime(uddFromViewType);
                                    dynamicDao.createOrUpdate(dynamicModelList.get(i));
                                }

                            }
                        }
                    }

                }

            } catch (Exception e) {
                // An exception partway through leaves the table wiped, holding only the categories
                // processed before the failure.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Reads all stored categories and returns only the top-level ones, with their descendants
     * nested in child lists.
     */
    public static class getCategories extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicModel_Save, String> dynamicDao;

        public DynamicListCallback callback;
        public List<DynamicModel_Save> dmsList;

        public getCategories(DynamicListCallback callback) {
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDao = databaseHelper.getDynamicDao();
                // If this query throws, dmsList stays null and the callback receives null.
                dmsList = dynamicDao.queryForAll();
                if (dmsList != null) {
                    for (int i = 0; i < dmsList.size(); i++) {
                        // The parent is rebuilt as a new object from the flat parent_* columns and
                        // holds only id, uuid, name and view_type. A null parent_id makes the row
                        // top-level even if other parent columns are set.
                        if (dmsList.get(i).getParent_id() != null) {
                            DynamicModel_Save modelSave = new DynamicModel_Save();
                            modelSave.setId(dmsList.get(i).getParent_id());
                            modelSave.setUuid(dmsList.get(i).getParent_uuid());
                            modelSave.setName(dmsList.get(i).getParent_name());
                            modelSave.setView_type(dmsList.get(i).getParent_view_type());

                            dmsList.get(i).setParent(modelSave);
                        }
                    }

                    if (dmsList.size() > 0) {
                        // Compares every pair of rows and adds each row to the child list of every
                        // row whose uuid equals its parent uuid. Because the children are the same
                        // objects, deeper levels link too: A with no parent, B under A and C under
                        // B give A.child=[B] and B.child=[C]. A null parent uuid on a row that has
                        // a parent throws, and the callback then gets the list only as far as it
                        // was linked.
                        for (int i = 0; i < dmsList.size(); i++) {
                            for (int t = 0; t < dmsList.size(); t++) {
                                if (dmsList.get(i).getParent() != null && dmsList.get(i).getParent().getUuid().equals(dmsList.get(t).getUuid())) {
                                    if (dmsList.get(t).getChild() == null) {
                                        List<DynamicModel_Save> dmsChildList = new ArrayList<>();
                                        dmsChildList.add(dmsList.get(i));
                                        dmsList.get(t).setChild(dmsChildList);
                                    } else {
                                        dmsList.get(t).getChild().add(dmsList.get(i));
                                    }
                                }
                            }
                        }

                        // Removing every row that has a parent leaves only the roots. A row whose
                        // parent uuid matches no stored row is removed too and appears nowhere in
                        // the result.
                        Iterator i = dmsList.iterator();
                        while (i.hasNext()) {
                            DynamicModel_Save dms = (DynamicModel_Save) i.next();
                            if (dms.getParent() != null) {
                                i.remove();
                            }
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            callback.onReceive(dmsList);
        }
    }

    /**
     * Looks up one category by its uuid key. The callback gets null when no row exists or the
     * query fails, and unlike in getCategories, the parent object is not rebuilt from the parent_*
     * columns.
     */
    public static class getCategoriesFromUUID extends AsyncTask<Void, Void, Void> {
        public Orm_Helper databaseHelper = null;
        public Dao<DynamicModel_Save, String> dynamicDao;

        public DynamicCallback callback;
        public String uuid;
        public DynamicModel_Save dms;

        public getCategoriesFromUUID(DynamicCallback callback, String uuid) {
            this.callback = callback;
            this.uuid = uuid;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (databaseHelper == null) {
                databaseHelper = OpenHelperManager.getHelper(MainApp.getAppContext(), Orm_Helper.class);
            }
            try {
                dynamicDao = databaseHelper.getDynamicDao();
                dms = dynamicDao.queryForId(uuid);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            callback.onReceive(dms);
        }
    }

    /**
     * Builds the same root-only category tree as getCategories, but directly from a network
     * response and without touching the database.
     */
    public static class asyncCreateObjectTrees extends AsyncTask<Void, Void, Void> {
        /**
         * A new list is filled from dro.data, so removing children does not shrink the response's
         * own list. The category objects themselves are shared, so the child lists set here also
         * appear on dro.data's items.
         */
        public List<DynamicModel_Save> dmsList = new ArrayList<>();
        public DynamicResponseObject dro;
        public DynamicListCallback callback;

        public asyncCreateObjectTrees(DynamicResponseObject dro, DynamicListCallback callback) {
            this.dro = dro;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Unlike getCategories, parent objects come straight from the response, and with no
            // try block, an exception here is not caught.
            dmsList.addAll(dro.data);

            for (int i = 0; i < dmsList.size(); i++) {
                for (int t = 0; t < dmsList.size(); t++) {
                    if (dmsList.get(i).getParent() != null && dmsList.get(i).getParent().getUuid().equals(dmsList.get(t).getUuid())) {
                        // If a response object already has a child list, the child is appended to
                        // it rather than replacing it.
                        if (dmsList.get(t).getChild() == null) {
                            List<DynamicModel_Save> dmsChildList = new ArrayList<>();
                            dmsChildList.add(dmsList.get(i));
                            dmsList.get(t).setChild(dmsChildList);
                        } else {
                            dmsList.get(t).getChild().add(dmsList.get(i));
                        }
                    }
                }
            }

            // Uses the same root filter as getCategories: every row with a parent leaves the
            // top-level list, whether or not its parent was found.
            Iterator i = dmsList.iterator();
            while (i.hasNext()) {
                DynamicModel_Save dms = (DynamicModel_Save) i.next();
                if (dms.getParent() != null) {
                    i.remove();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The callback runs on the main thread and receives only the root categories.
            callback.onReceive(dmsList);
        }
    }
}
