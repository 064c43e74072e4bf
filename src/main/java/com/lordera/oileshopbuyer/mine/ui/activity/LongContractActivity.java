/*
 * Shows a paged list of long-term contracts and lets the user pick a product from one of them to
 * start an order. initData sets up the list and requests page 1; refresh, load-more and a return
 * from the order page send further page requests through the presenter, and onContractListResult
 * merges each page into the adapter and advances pageIndex. Tapping a row stores the contract id,
 * warehouse id and an offline flag in fields, then asks for that contract's detail.
 * onCompanyListResult shows a picker dialog whose confirm passes those stored fields to
 * CreLongConOrderActivity. pageIndex and pageCount are shared between the listeners and the result
 * handler.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.LongContractListBean;
import com.lordera.oileshopbuyer.productcenter.bean.SelectCompanyBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.WEActivity;

import unnamed.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.LongContractAdapter;
import unnamed.LongContractPresenter;
import unnamed.LongContractContract;
import unnamed.LongContractComponent;
import unnamed.LongContractModule;
import unnamed.CompanyListDialog;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ApiConstants;
import unnamed.AppComponent;
import unnamed.GsonUtils;

/**
 * 长协合同列表
 */
public class LongContractActivity extends WEActivity<LongContractPresenter> implements LongContractContract.View {
	public SmartRefreshLayout  refreshLayout;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public    LongContractAdapter adapter;
	/**
	 * Number of the next page to request; starts at 1, grows only after a page with data arrives,
	 * and is reset to 1 by pull-to-refresh and by a reload on return.
	 */
	public     int pageIndex = 1;
	public     int pageSize = 20;
	/**
	 * Total pages from the last list result; starting at 1 lets the first load-more check pass
	 * before any result has come back.
	 */
	public     int pageCount = 1;

	/**
	 * These three fields are set by the row click listener and read later by the dialog's confirm
	 * handler, so they describe the last tapped contract.
	 */
	public String contractId;  //合同详情ID
	public String warehouseId; //仓库ID
	public boolean isOffline;


	@Override
	public int getLayoutId() {
		return R.layout.layout_long_contract_list;
	}

	@Override
	public void setupComponent( AppComponent appComponent ) {
		LongContractComponent.builder()
				.appComponent( appComponent )
				.longContractModule( new LongContractModule( this ) )
				.build()
				.inject( this );
	}

	@Override
	public void onCompanyListResult( BaseResultData result ) {
		// Only STATE_SUCCESS opens the picker; any other state just shows the server message.
		if( ApiConstants.STATE_SUCCESS == result.getState() ) {
			// The generic result is written to JSON and read back to retype it as
			// SelectCompanyBean; onContractListResult uses the same round trip.
			String json = GsonUtils.getGson().toJson( result );
			SelectCompanyBean bean = GsonUtils.getGson().fromJson( json, SelectCompanyBean.class );
			// An empty list only shows a toast, and no dialog opens.
			if( bean.getData() == null || bean.getData().size() <= 0 ) {
				ToastUtils.show( "暂无产品" );
				return;
			}
			final CompanyListDialog dialog = new CompanyListDialog( this );
			dialog.show();
			dialog.setData( bean.getData() );
			dialog.setListener( new CompanyListDialog.Listener() {
				@Override
				public void onCancel() {
					dialog.cancel();
				}

				@Override
				public void onConfirm( String productId, String productName ) {
					// productName is not passed on; only productId goes to the order page along
					// with the stored contract fields.
					dialog.cancel();
					Intent intent = new Intent( LongContractActivity.this, CreLongConOrderActivity.class );
					intent.putExtra( "id", contractId );
					intent.putExtra( "ProductId", productId );
					intent.putExtra( "WarehouseId", warehouseId );   //仓库id
					intent.putExtra( "IsOffline", isOffline );
					// Request code 100 is what onActivityResult checks so that a cancelled order
					// page still reloads the list.
					startActivityForResult( intent, 100 );
				}
			} );
		} else {
			ToastUtils.show( result.getMessage() );
		}
	}

	@Override
	public void showMessage( String message ) {
		Logger.i( message );
	}

	@Override
	public void showLoadingDialog() {
		if( loadingDialog != null ) {
			loadingDialog.show();
		}
	}

	@Override
	public void openIntent( Intent intent ) {
		Logger.i( intent );
		ToastUtils.startActivity( intent );
	}

	@Override
	public void afterInitViews() {
	}

	@Override
	public void onContractListResult( BaseResultData result ) {
		// STATE_NO_DATA is handled like success, so an empty result can still clear the list and
		// stop load-more.
		if( ApiConstants.STATE_SUCCESS != result.getState() && ApiConstants.STATE_NO_DATA != result.getState() ) {
			ToastUtils.show( result.getMessage() );
		} else {
			String json = GsonUtils.getGson().toJson( result );
			LongContractListBean bean = GsonUtils.getGson().fromJson( json, LongContractListBean.class );
			pageCount = bean.getPageCount();
			// A null list or a page past the end stops paging. Example: pageCount 3 and pageIndex
			// 4 after three pages gives 3 < 4, so no rows are added and the footer shows no more
			// data.
			if( bean.getData() == null || pageCount < pageIndex ) {
				// pageCount 0 means there are no contracts at all, so the list is replaced and the
				// empty view shows; past the last page of a non-empty list, existing rows stay.
				if( pageCount == 0 ) {
					adapter.setNewData( bean.getData() );
				}
				refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				if( pageIndex == 1 ) {
					// A fresh page 1 clears any no-more-data state left from the end of an earlier
					// scroll.
					refreshLayout.setNoMoreData( false );
					adapter.setNewData( bean.getData() );
				} else {
					adapter.addData( bean.getData() );
				}
				pageIndex++;
				refreshLayout.finishLoadMore();
			}
		}
	}

	@Override
	public void initData() {
		layoutManager = new LinearLayoutManager( this );
		recyclerView.setLayoutManager( layoutManager );
		adapter = new LongContractAdapter( this, R.layout.item_long_contract_list );
		View emptyView = getLayoutInflater().inflate( R.layout.examine_empty, null );
		adapter.setEmptyView( emptyView );
		recyclerView.setAdapter( adapter );
		showLoadingDialog();
		presenter.loadContractList( buildPageParams( pageIndex, pageSize ) );
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, @Nullable Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		//返回后重新加载第一页
		if( resultCode == 100 || resultCode == 102 || ( requestCode == 100 && resultCode == RESULT_CANCELED ) ) {
			// Reloads from page 1 when the result code is 100 or 102, or when request 100 comes
			// back with RESULT_CANCELED.
			pageIndex = 1;
			presenter.loadContractList( buildPageParams( pageIndex, pageSize ) );
			// The refresh indicator is stopped right after the request is issued, not when its
			// result arrives.
			refreshLayout.finishRefresh();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		refreshLayout = findViewById( R.id.refreshLayout );
		recyclerView = findViewById( R.id.recyclerview );
	}

	@Override
	public void setListeners() {
		//刷新
		refreshLayout.setOnRefreshListener( new OnRefreshListener() {
			@Override
			public void onRefresh( @NonNull RefreshLayout refreshlayout ) {
				pageIndex = 1;
				presenter.loadContractList( buildPageParams( pageIndex, pageSize ) );
				refreshLayout.finishRefresh();
			}
		} );

		//加载更多
		refreshLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
			@Override
			public void onLoadMore( @NonNull RefreshLayout refreshlayout ) {
				// Skips the request when the next page is past the last known one, e.g. pageCount
				// 3 with pageIndex 4.
				if( pageCount < pageIndex ) {
					refreshLayout.finishLoadMoreWithNoMoreData();
				} else {
					presenter.loadContractList( buildPageParams( pageIndex, pageSize ) );
				}
			}
		} );

		adapter.setOnItemClickListener( new LongContractAdapter.OnItemClickListener() {
			@Override
			public void onItemClick( LongContractListBean.DataBean bean ) {
				contractId = bean.getId(); //记录合同ID
				warehouseId = bean.getWarhouseKQId(); //记录仓库ID

				// A contract with an empty company id is marked offline; the flag is only sent
				// with the order intent.
				if( TextUtils.isEmpty( bean.getCompanyId() ) ) {
					isOffline = true;
				} else {
					isOffline = false;
				}

				presenter.loadContractDetail( buildDataParams( bean.getId() ) );
			}
		} );
	}

	@Override
	public void closePage() {
		finish();
	}

	@Override
	public void dismissLoadingDialog() {
		if( loadingDialog.isShowing() ) {
			loadingDialog.cancel();
		}
	}

	@Override
	public String getTitleText() {
		return "长协合同";
	}

	/**
	 * Builds {"Data":{},"PageIndex":n,"PageSize":m}; returns null if Gson throws JsonIOException.
	 */
	private JsonObject buildPageParams( int pageIndex, int pageSize ) {
		JsonObject json = new JsonObject();
		try {
			JsonObject data = new JsonObject();
			json.add( "Data", data );
			json.addProperty( "PageIndex", pageIndex );
			json.addProperty( "PageSize", pageSize );
		} catch( JsonIOException e ) {
			e.printStackTrace();
			return null;
		}
		return json;
	}

	/**
	 * Builds {"Data":id}, sending the contract id as a plain string property.
	 */
	private JsonObject buildDataParams( String data ) {
		JsonObject json = new JsonObject();
		try {
			json.addProperty( "Data", data );
		} catch( JsonIOException e ) {
			e.printStackTrace();
			return null;
		}
		return json;
	}
}
