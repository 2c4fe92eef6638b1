/*
 * A concrete TypeToken subclass that keeps the List<FileResponseObject> element type at runtime,
 * so Gson can deserialize file lists.
 */
package app.dynamic.content;

import com.google.gson.reflect.TypeToken;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;

import java.util.List;

public class FileListTypeToken extends TypeToken<List<FileResponseObject>> {
  public FileListTypeToken(final DynamicDetailFragment dynamicDetailFragment) {
    super();
  }
}
