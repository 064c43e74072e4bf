/*
 * Edits an existing pick-up bill. initData reads the bill from the serializable extra "dataBean"
 * and fills five edit fields. On submit, the click handler checks the fields in a fixed order,
 * then sends the edited values with the bill id through the presenter. onModifyResult always shows
 * the server message; on success it sets result code 103 and closes the page, and on failure the
 * form stays open for another try.
 */
package com.lordera.oileshopbuyer.mine.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordera.oileshopbuyer.R;
import com.lordera.oileshopbuyer.bean.BaseResultData;
import com.lordera.oileshopbuyer.mine.bean.BillsListBean;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import common.WEActivity;

import unnamed.Logger;
import unnamed.SingleClick;
import unnamed.ToastUtils;
import unnamed.ModifyBillModule;
import unnamed.ViewAspect;
import unnamed.ModifyBillPresenter;
import unnamed.ModifyBillContract;
import unnamed.ModifyBillComponent;
import unnamed.ValidateUtils;
import unnamed.LogUtil;
import unnamed.ApiConstants;
import unnamed.AppComponent;

/**
 * 修改提货单
 */
public class ModifyBillActivity extends WEActivity<ModifyBillPresenter> implements ModifyBillContract.View {
	public EditText etLadingAmount;
	public EditText etCarNumber;
	public EditText etDriverName;
	public EditText etDriverIdCard;
	public EditText etDriverPhone;
	public TextView submitButton;

	/**
	 * Must be supplied as "dataBean" by the caller; initData reads it at once, and its id is sent
	 * as billId.
	 */
	public BillsListBean.DataBean billData;

	@Override
	public int getLayoutId() {
		return R.layout.layout_modify_bill;
	}

	@Override
	public void setupComponent( AppComponent appComponent ) {
		ModifyBillComponent.builder()
				.appComponent( appComponent )
				.modifyBillModule( new ModifyBillModule( this ) )
				.build()
				.inject( this );
	}

	@Override
	public void onModifyResult( BaseResultData result ) {
		ToastUtils.show( result.getMessage() );
		if( ApiConstants.STATE_SUCCESS == result.getState() ) {
			// Result code 103 tells the calling page the edit succeeded; on failure no result is
			// set and the user can correct the fields and resubmit.
			setResult( 103 );
			finish();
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
	public void initData() {
		// The intent must carry "dataBean"; every field below is read from it without a null
		// check.
		billData = (BillsListBean.DataBean)getIntent().getSerializableExtra( "dataBean" );
		etLadingAmount.setText( billData.getLadingAmount() );
		etCarNumber.setText( billData.getCarNumber() );
		etDriverName.setText( billData.getDriverName() );
		etDriverIdCard.setText( billData.getDriverIDCard() );
		etDriverPhone.setText( billData.getDriverPhone() );
	}

	@Override
	public void initViews() {
		super.initViews();
		etLadingAmount = findViewById( R.id.et_tihuo );
		etCarNumber = findViewById( R.id.et_barno );
		etDriverName = findViewById( R.id.et_name );
		etDriverIdCard = findViewById( R.id.et_identity );
		etDriverPhone = findViewById( R.id.et_phone );
		submitButton = findViewById( R.id.tv_add );
	}

	@Override
	public void setListeners() {
		submitButton.setOnClickListener( new View.OnClickListener() {
			@SingleClick
			@Override
			public void onClick( View v ) {
				ViewAspect.onViewClicked( this, v );
				// Empty checks run in order for lading amount, car number and ID card, and the
				// first failure shows its toast and stops; driver name and phone are neither
				// required nor format-checked.
				if( TextUtils.isEmpty( etLadingAmount.getText() ) ) {
					ToastUtils.show( "提货量不能为空" );
					return;
				}
				if( TextUtils.isEmpty( etCarNumber.getText() ) ) {
					ToastUtils.show( "车牌号不能为空" );
					return;
				}
				if( TextUtils.isEmpty( etDriverIdCard.getText() ) ) {
					ToastUtils.show( "身份证号不能为空" );
					return;
				}
				// Format checks run after the empty checks. The car number is checked as typed and
				// the ID card after trimming, and the ID card is submitted trimmed as checked.
				if( !ValidateUtils.isCarNumber( etCarNumber.getText().toString() ) ) {
					ToastUtils.show( "车牌号填写错误，请修改" );
					return;
				}
				if( !ValidateUtils.isIdCard( etDriverIdCard.getText().toString().trim() ) ) {
					ToastUtils.show( "身份证号填写错误，请修改" );
					return;
				}

				// The lading amount, name and phone go out exactly as typed, untrimmed; only the
				// ID card is trimmed.
				showLoadingDialog();
				presenter.submitModify( buildModifyParams( billData.getId(), etLadingAmount.getText().toString(), etCarNumber.getText().toString(), etDriverName.getText().toString(), etDriverIdCard.getText().toString().trim(), etDriverPhone.getText().toString() ) );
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
		return "修改提货单";
	}

	/**
	 * Builds {"Data":{billId, LadingAmount, CarNumber, DriverName, DriverIDCard,
	 * DriverPhone},"IsEdit":true}, where billId alone is lower-case and every value is a string.
	 * It returns null if Gson throws JsonIOException.
	 */
	private JsonObject buildModifyParams( String billId, String ladingAmount, String carNumber, String driverName, String driverIdCard, String driverPhone ) {
		JsonObject json = new JsonObject();
		JsonObject data = new JsonObject();
		try {
			data.addProperty( "billId", billId );
			data.addProperty( "LadingAmount", ladingAmount );
			data.addProperty( "CarNumber", carNumber );
			data.addProperty( "DriverName", driverName );
			data.addProperty( "DriverIDCard", driverIdCard );
			data.addProperty( "DriverPhone", driverPhone );
			json.add( "Data", data );
			// IsEdit sits beside Data at the top level, not inside the bill fields.
			json.addProperty( "IsEdit", true );
			LogUtil.d( "DevTag", "String.valueOf(json)=" + String.valueOf( json ) );
		} catch( JsonIOException e ) {
			e.printStackTrace();
			return null;
		}
		return json;
	}
}
