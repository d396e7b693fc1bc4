/*
 * Drives the screens under Robolectric: the start screen, the cropper, the crown picker and the
 * editor. Activities start for real, and their results are fed back through shadow calls, so each
 * flow keeps the order of steps it has on a device. Values handed between screens are read from or
 * set in the shared static fields.
 */
package com.garmelio.dress.capphotoeditor;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.tech.crop.view.Utility_ex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

	/**
	 * JUnit builds a fresh instance for each test, so every test begins with a newly created start
	 * screen and picker.
	 */
	MainActivity main = Robolectric.setupActivity(MainActivity.class);
	FlowerViewAct picker = Robolectric.setupActivity(FlowerViewAct.class);

	static String size(Bitmap bitmap) {
		return bitmap.getWidth() + "x" + bitmap.getHeight();
	}

	static Bitmap shown(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/** Plays the app that a start button calls and opens the cropper with its result. */
	CroperView pick(int button, String action, Intent result) {
		main.findViewById(button).performClick();
		// This takes the recorded request off the queue, so each click must be matched by one such
		// call.
		Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(action, asked.getAction());
		// Delivers the result to MainActivity.onActivityResult, which records the photo and starts
		// the cropper.
		shadowOf(main).receiveResult(asked, Activity.RESULT_OK, result);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CroperView.class.getName(), next.getComponent().getClassName());
		// Runs the cropper through create, start and resume with the intent it was started with.
		return Robolectric.buildActivity(CroperView.class, next).setup().get();
	}

	CroperView cameraPhoto() {
		Bitmap photo = Bitmap.createBitmap(40, 30, ARGB_8888);
		CroperView croper = pick(R.id.camera, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo));
		// The cropper must show this very bitmap object, neither copied nor scaled.
		assertSame(photo, shown(croper, R.id.ImageView_image));
		return croper;
	}

	Intent started(Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// Each step out of these screens, forward or back, must also finish the screen it leaves.
		assertTrue(from.isFinishing());
		return next;
	}

	GridView tap(int position) {
		GridView grid = picker.findViewById(R.id.tattooGrid);
		grid.performItemClick(null, position, position);
		return grid;
	}

	@Test
	public void launcherOffersGalleryAndCamera() {
		Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
	}

	@Test
	public void galleryPhotoIsSampledToTheScreenAndTurnedUpright() {
		// 1600x1200, with an EXIF orientation that asks for a 90 degree turn
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		// The single row's data column holds the file path that the gallery branch turns the
		// picked URI into.
		cursor.setResults(new Object[][] { { new File("src/test/resources/photo.jpg").getAbsolutePath() } });
		shadowOf(main.getContentResolver()).setCursor(cursor);
		CroperView croper = pick(R.id.gallery, Intent.ACTION_PICK, new Intent().setData(Uri.parse("content://gallery/1")));
		// The 1600x1200 photo comes out at 800x600, and the 90 degree turn swaps its sides to
		// 600x800. The cropper must clear the gallery flag once it has read the photo.
		assertEquals("600x800", size(shown(croper, R.id.ImageView_image)));
		assertFalse(Utils.gallery);
	}

	@Test
	public void cameraPhotoGoesToTheCropper() {
		cameraPhoto();
		// As with the gallery, the cropper must clear the camera flag after it takes the photo.
		assertFalse(Utils.camera);
	}

	@Test
	public void saveHandsTheCropToTheEditor() {
		CroperView croper = cameraPhoto();
		// a device lays the cropper out again on a later frame, once it has sized itself to the photo
		croper.findViewById(R.id.cropImageView).requestLayout();
		ShadowLooper.idleMainLooper();
		croper.findViewById(R.id.save).performClick();
		// From 40x30, a tenth is 4 pixels off each side of the width and 3 off each side of the
		// height, which leaves 32x24.
		assertEquals("32x24", size(Utility_ex.bits)); // the crop window starts a tenth in from each side
		started(croper, MainFlowerEdt.class);
	}

	@Test
	public void bothWaysBackLeadToTheStart() {
		CroperView croper = cameraPhoto();
		croper.findViewById(R.id.btnback).performClick();
		// The on-screen back button starts the start screen with no flags, while the system back
		// key adds NEW_TASK and CLEAR_TOP.
		assertEquals(0, started(croper, MainActivity.class).getFlags());
		croper = cameraPhoto();
		croper.onBackPressed();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
				started(croper, MainActivity.class).getFlags());
	}

	@Test
	public void resizingKeepsTheRatioWithTheLongerSideAtMaxSize() {
		CroperView croper = new CroperView();
		// 400x300 with a limit of 100 keeps the 4:3 ratio: width 100 and height 100*300/400 = 75.
		// The portrait case mirrors it.
		assertEquals("100x75", size(croper.getResizedBitmap(Bitmap.createBitmap(400, 300, ARGB_8888), 100)));
		assertEquals("75x100", size(croper.getResizedBitmap(Bitmap.createBitmap(300, 400, ARGB_8888), 100)));
	}

	@Test
	public void tappedCrownIsTheResultAndBackCloses() {
		// The grid holds 40 crowns, and position 0 gives crown_01.png, so names count from one.
		// Picking finishes the picker with RESULT_OK.
		assertEquals(40, tap(0).getCount());
		assertEquals("crown_01.png", Utils.SelectedTattooName);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
		picker = Robolectric.setupActivity(FlowerViewAct.class);
		picker.findViewById(R.id.btnBack).performClick();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void offlineFromPosition39TheDialogShowsInstead() {
		shadowOf(picker.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// Offline, position 39, the last crown, opens a dialog instead of picking.
		tap(39);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(picker.isFinishing());
		// This button only closes the dialog. A lower position still picks a crown, as 38 gives
		// crown_39.png.
		dialog.findViewById(R.id.button3).performClick();
		assertFalse(dialog.isShowing());
		tap(38);
		assertEquals("crown_39.png", Utils.SelectedTattooName);
	}

	@Test
	public void interstitialIsNotShownBeforeOneHasLoaded() {
		// With the shared counter at 3, a tap must still finish the picker even though no
		// interstitial has loaded.
		Utils.counter = 3;
		tap(1);
		assertTrue(picker.isFinishing());
	}

	@Test
	public void editorPutsThePickedCrownOverThePhoto() {
		Utility_ex.bits = Bitmap.createBitmap(40, 30, ARGB_8888);
		MainFlowerEdt editor = Robolectric.setupActivity(MainFlowerEdt.class);
		assertSame(Utility_ex.bits, shown(editor, R.id.photo));
		editor.findViewById(R.id.flowers).performClick();
		Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
		picker = Robolectric.buildActivity(FlowerViewAct.class, open).setup().get();
		tap(4);
		// Hands the picker's result code to the editor by hand, and the editor then loads the
		// crown named in Utils.SelectedTattooName.
		shadowOf(editor).receiveResult(open, shadowOf(picker).getResultCode(), null);
		assertNotNull(((ImageView) editor.findViewById(R.id.crown)).getDrawable());
	}

	@Test
	public void animatorFramesRedrawTheView() {
		View view = new View(main);
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.addUpdateListener(new InvalidateViewOnUpdate(view));
		animator.start();
		// Starting the animator delivers an update, and the listener must invalidate the view on
		// it.
		assertTrue(shadowOf(view).wasInvalidated());
	}
}
