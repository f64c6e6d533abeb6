/*
 * Runs the keyword against the system's globally searchable suggestion providers and groups the
 * resulting rows into BaseSearchGroup objects keyed by type: 8 settings, 1 files, 3 contacts and 2
 * messages. search walks each SearchableInfo, picks a type from its suggest package (and for
 * contacts its authority), queries it through queryCursor, reads columns through getColumnText and
 * turns each row into a SearchItem with type-specific icons and fields. Results go into the static
 * mGroups map, which only getInstance creates, so getInstance must run before search.
 */
package unnamed;

import com.android.droi.searchbox.R;
import android.Manifest;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.android.droi.searchbox.data.BaseSearchGroup;
import com.android.droi.searchbox.data.SearchItem;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchHelper {
	public SearchManager searchManager = null;
	/**
	 * Shared by all callers: search clears and refills this same map, so a map returned earlier
	 * changes on the next search.
	 */
	public static SparseArray<BaseSearchGroup> mGroups;
	public static SearchHelper instance;
	public final int unknownType = -1;

	public static SparseArray<BaseSearchGroup> getGroups(){
		return mGroups;
	}
	/**
	 * Lazily creates the single instance and, only at that point, the group map.
	 */
	public static SearchHelper getInstance(){
		if(instance == null){
			instance = new SearchHelper();
			mGroups = new SparseArray<>();
		}
		return instance;
	}
	
	public   SparseArray<BaseSearchGroup> search(Context context, String keyword){

		// Clearing first means groups from the previous keyword never survive into this result,
		// even if this search stops early.
		mGroups.clear();
		SearchManager2 sManager2 = SearchManager2.getInstance(context);
		try {
			Cursor cursor = null;
			if(searchManager == null){
				 searchManager=(SearchManager) context.getSystemService(Context.SEARCH_SERVICE); 
			}
			List<SearchableInfo> searchableInfos = searchManager.getSearchablesInGlobalSearch();
			
			PackageManager pm = context.getPackageManager();
			// With no searchable providers the freshly cleared, empty map is returned.
			if(searchableInfos == null || searchableInfos.size()<=0)
				return mGroups;
			for (SearchableInfo searchableInfo : searchableInfos) {
				
				// Stays -1 unless the package matches; settings suggestions come from the settings
				// intelligence package after Android 8.1 (O_MR1) and from the settings package
				// itself up to it.
				int type = -1;
				SearchLog.v("SearchFragment_SearchHelper", "searchManager searchableInfo:"+searchableInfo.getSuggestPackage() + "," + searchableInfo.getSuggestAuthority() + ", keyword:" + keyword);

				// type: 8 settings, 1 file, 3 contact, 2 message
				if((Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && "com.android.settings.intelligence".equals(searchableInfo.getSuggestPackage()))
						|| (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && "com.android.settings".equals(searchableInfo.getSuggestPackage()))) {
					type = 8;
				} else if ("com.tallalix.filemanager".equals(searchableInfo.getSuggestPackage())) {
					type = 1;
				} else if ("com.android.providers.contacts".equals(searchableInfo.getSuggestPackage()) && "com.android.contacts".equals(searchableInfo.getSuggestAuthority())) {
					// Contacts and messages drop back to -1 when the runtime permission, checked
					// from Android 6 (M), is not granted, so that provider is skipped rather than
					// queried.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
						type = -1;
					} else {
						type = 3;
					}
				} else if ("com.android.mms".equals(searchableInfo.getSuggestPackage())) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
						type = -1;
					} else {
						type = 2;
					}
				}
				Drawable settingDrawable = null;
				
				// Unmatched and unpermitted providers are skipped here.
				if(type <= 0)
					continue;
				String groupTitle = "";
				List<SearchItem> searchItems = new ArrayList<SearchItem>();
				
				if(type == 8){
					// The settings icon always comes from com.android.settings, whichever package
					// supplied the suggestions; if that package is missing the exception reaches
					// the outer catch and ends the whole loop.
					PackageInfo pInfo = pm.getPackageInfo("com.android.settings", 0);
					settingDrawable = pInfo.applicationInfo.loadIcon(pm);
				}
				try{
					// At most 10 suggestions are requested from each provider.
					cursor = queryCursor(context, searchableInfo, keyword, 10);
					
					if(cursor != null){

						SearchLog.e("SearchFragment_SearchHelper", "searchManager  cursor1 count:"+cursor.getCount() + ", type:" + type + ", thread:" + Thread.currentThread().getName() + ", keyword:" + keyword);
						while (cursor.moveToNext()) {

							SearchItem searchItem = new SearchItem();
							searchItem.setType(type);
							searchItem.setFrom(1);
							searchItem.setmSearchable(searchableInfo);
							// Columns a provider lacks come back as null instead of throwing.
							String action = getColumnText(cursor, SearchManager.SUGGEST_COLUMN_INTENT_ACTION);
							String data = getColumnText(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA);
							String data_id = getColumnText(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
							String query = getColumnText(cursor, SearchManager.SUGGEST_COLUMN_QUERY);
							String extra_data = getColumnText(cursor, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA);
							searchItem.setAction(action);
							searchItem.setData(data);
							searchItem.setData_id(data_id);
							searchItem.setQuery(query);
							searchItem.setExtraData(extra_data);
							searchItem.setPosition(cursor.getPosition());
							searchItem.setmUserQuery(keyword);
							String title = getColumnText(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1);
							String path = "";
							Drawable drawable = null;
							searchItem.setShowTitle(title);
							if(type == 8){
								if(settingDrawable != null)
									searchItem.setDrawable(settingDrawable);
							}else if(type == 1){
								// File rows need an intent URI in the extra data that carries
								// mime_type and _data; a row lacking the intent, the MIME type or
								// the path is dropped by continue. If parsing throws instead, the
								// row is logged and still added, without a path.
								try {
									// the extra data carries the file details as an intent URI
									Intent intent = parseIntent(extra_data);
									if(intent != null){
										String mimeType = intent.getStringExtra("mime_type");
										path = intent.getStringExtra("_data");
										if(!TextUtils.isEmpty(mimeType)){
											searchItem.setMimeType(mimeType);
											
											drawable = sManager2.getTypeDrawable(sManager2.getMimeType(mimeType), context);
											searchItem.setDrawable(drawable);
											if(!TextUtils.isEmpty(path)){
												searchItem.setPath(path);
											}else{
												SearchLog.e("SearchHelper", "path is null will continue");
												continue;
											}
										}else{
											SearchLog.e("SearchHelper", "mimeType is null will continue");
											continue;
										}
									}else{
										SearchLog.e("SearchHelper", "intent is null will continue");
										continue;
									}
								} catch (Exception e) {
									SearchLog.e("SearchHelper", "type:" + type + "," + e.toString());
								}
							}
							// Contacts and messages start with the default contact drawable and
							// swap in the row's ICON_1 photo, decoded and cropped to a circle,
							// when that URI opens; if opening or decoding throws, the default
							// stays.
							if(type == 3 || type == 2){
								// default drawable
								drawable = context.getResources().getDrawable(R.drawable.search_contact_default);
								//图片的uri路径
								String photoStr = getColumnText(cursor, SearchManager.SUGGEST_COLUMN_ICON_1);
								if(!TextUtils.isEmpty(photoStr)){
									InputStream in = null;
									try {
										in = context.getContentResolver().openInputStream(Uri.parse(photoStr));
										Bitmap bitmap = BitmapFactory.decodeStream(in);  
										Bitmap circleBitmap = SystemInfo.toCircleBitmap(bitmap);
										drawable = new BitmapDrawable(context.getResources(), circleBitmap);
										
									} catch (Exception e) {
										SearchLog.e("SearchHelper", "photoStr openInputStream:" + e.toString());
									}finally{
										// The stream is closed whether or not decoding succeeded.
										try {
											if(in != null)
												in.close();
										} catch (Exception e2) {
											SearchLog.e("SearchHelper", "photoStr err:" + e2.toString());
										}
									}
									
								}
								if(drawable != null)
									searchItem.setDrawable(drawable);
								
								// For messages the extra data is read as epoch milliseconds and
								// shown as yyyy/MM/dd in the default time zone; a null or
								// non-numeric value leaves the time unset.
								if(type == 2){
									// 消息的内容
									searchItem.setSummeray(getColumnText(cursor, SearchManager.SUGGEST_COLUMN_TEXT_2));
									//时间
									try {
										SimpleDateFormat format = new SimpleDateFormat( "yyyy/MM/dd" ); 
										long time = Long.valueOf(searchItem.getExtraData());
										Date date = new Date(time); 
										String d_str = format.format(date);  
										searchItem.setTime(d_str);
									} catch (Exception e) {
										SearchLog.e("SearchHelper", "sms time err:" + e.toString());
									}
									
								}
							}
							SearchLog.e("SearchFragment_SearchHelper", "searchItem:"+searchItem);
							searchItems.add(searchItem);
						}
					}else{
						SearchLog.e("SearchHelper", "searchManager  cursor count: is 0000000000000000000000000000");
					}
				}catch(Exception e){
					SearchLog.e("SearchHelper", "searchManager err:" + e.toString());
					
				}finally{
					// Closing and nulling the shared cursor variable keeps this provider's cursor
					// from being closed again or reused by the next iteration.
					if(cursor != null && !cursor.isClosed()){
						cursor.close();
						cursor = null;
					}
				}
				// Only non-empty groups are stored, one per type key, so a second provider of the
				// same type replaces the earlier group.
				if (searchItems.size() > 0) {
					
					if (type == 8){
						groupTitle = context.getResources().getString(R.string.search_group_settings);
					} else if (type == 1){
						groupTitle = context.getResources().getString(R.string.search_group_file);
					}else if (type == 3){
						groupTitle = context.getResources().getString(R.string.search_group_contact);
					} else if (type == 2) {
						groupTitle = context.getResources().getString(R.string.search_group_message);
					}
					BaseSearchGroup group = SearchManager2.getInstance(context).buildGroup(context, searchItems, type, groupTitle, false);
					mGroups.put(type, group);
				}
			}
		} catch (Exception e) {
			// Any failure outside the per-provider try, such as a missing settings package, stops
			// the loop and returns the groups built so far.
			SearchLog.e("SearchHelper", "searchManager cccccccccc err:" + e.toString());
		}
	
		return mGroups;
	}
	/**
	 * Only strings starting with "intent:" (parsed with URI_INTENT_SCHEME) or "#Intent;" (flag 0)
	 * are parsed; anything else, or a parse error, yields null, and a null uri throws at
	 * startsWith.
	 */
	public final Intent parseIntent(String uri){
		//可能有intent:的，也可能有#Intent;的
		boolean isIntent = false;
		int flag = 0;
		if(uri.startsWith("intent:")){
			isIntent = true;
			flag = Intent.URI_INTENT_SCHEME;
		}else if(uri.startsWith("#Intent;")){
			isIntent = true;
			flag = 0;
		}
		if(isIntent){
			try {
				Intent intent = Intent.parseUri(uri, flag);
				return intent;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
		
	}
	/**
	 * Builds a content URI from the provider's authority, its optional suggest path and the
	 * search_suggest_query segment, then runs the query. For example, authority a.b with no path
	 * and no selection, query abc and limit 10 gives path /search_suggest_query/abc with a
	 * limit=10 parameter. Returns null when info or its authority is null; otherwise it returns
	 * the resolver's cursor, which the caller closes.
	 */
	public final Cursor queryCursor(Context context, SearchableInfo info, String query,
			int limit){
		Cursor cursor = null;
        if(info == null)
        	return cursor;
        String authority = info.getSuggestAuthority();
        if (authority == null) {
            return cursor;
        }
        Uri.Builder uriBuilder = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(authority)
            .query("")
            .fragment("");

        String contentPath = info.getSuggestPath();
        if (contentPath != null) {
            uriBuilder.appendEncodedPath(contentPath);
        }

        // append standard suggestion query path
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);

        String selection = info.getSuggestSelection();
        String[] selArgs = null;
        // Selection is valid, provide query as first selection argument.
        if (selection != null) {
            selArgs = new String[] { query };
        } else {
            // No selection, use REST pattern and provide query as part of uri

        	uriBuilder.appendPath(query);
        }

        // Limit the number of suggestions returned
        if (limit > 0) {
        	// A limit of 0 or less adds no limit parameter.
        	uriBuilder.appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT,
        			String.valueOf(limit));
        }

        Uri uri = uriBuilder.build();
        SearchLog.e("SearchHelper", "uri:"+uri.toString());
        // Get the data, using the suggestions provider
        cursor = context.getContentResolver().query(uri, null, selection,
        		selArgs, null);
        
        return cursor;
	}
	public String getColumnText(Cursor cursor, String columnName) {
		// getColumnIndex returns -1 for an absent column, which getCursorString turns into null.
		return getCursorString(cursor, cursor.getColumnIndex(columnName));
	}
	public final String getCursorString(Cursor cursor, int col) {
		if (col == -1) {
			return null;
		}
		// Read errors also become null, so callers only ever get a string or null.
		try {
			return cursor.getString(col);
		} catch (Exception e) {
			SearchLog.e("SearchHelper unexpected error retrieving valid column from cursor, "
					+ "did the remote process die? err:" + e.toString());
			return null;
		}
	}
}
