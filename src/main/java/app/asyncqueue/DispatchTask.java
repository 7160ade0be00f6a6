package app.asyncqueue;

import camera.CameraSelector;
import camera.PreviewUseCase;
import camera.SurfaceRequest;
import camera.SwitchMaps;

import camerastate.SessionStateEvent;
import camerastate.SessionStateListener;
import camerastate.SurfaceKey;
import camerastate.UseCaseState;

import util.DirectExecutor;
import util.Futures;

import output.ModifyPasswordViewModel;

import previewcontrol.CameraRegistry;
import previewcontrol.PreviewController;

import callbacks.BaseActivity;
import callbacks.Callback;

import transport.Entry;
import transport.Store;
import transport.TransportRuntime;

import prompt.PromptInfo;

import crypto.CryptoResult;

import app.scanner.GuardedExecutor;

import biometric.BiometricPromptHelper;

import preview.PreviewSurfaceOutput;
import preview.SurfaceConfig;
import preview.SurfaceResultListener;

import gl.EglHelper;

import surfaces.SurfaceCallback;

import components.DeferredValue;
import components.PendingValues;

import providers.Result;
import providers.Subscriber;

import threads.CompleterImpl;
import threads.Holder;
import threads.ThreadConfig;

import results.ResultCallback;
import results.SettableResult;

import dialogs.GenericDialogDirection;

import status.StatusReporter;

import activityref.ActivityRef;

import locks.FragmentActivityRef;
import locks.ScopedLock;

import actions.ActionWrapper;

import startup.StoreInitializer;

import priorities.Priority;

import fonts.FontRequestCallback;

import futures.CameraFuture;
import futures.FutureChains;

import checks.NullChecks;

import cameraprovider.CameraProvider;

import camera2.CaptureSession;
import camera2.EventsViewModel;
import camera2.ProfileBinding;
import camera2.ResultListener;
import camera2.ResultPredicate;
import camera2.ResultSubscriber;
import camera2.Tracker;

import timestamps.Timestamp;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.StrictMode;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.view.PreviewView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.datepicker.E_2;
import com.google.android.material.datepicker.z_2;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.login.FingerprintFragment;
import com.dalbetro.smac_card.fragments.login.OldSessionFragment;
import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;
import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;
import com.dalbetro.smac_card.fragments.profile.ModifyPasswordFragment;
import com.dalbetro.smac_card.utils.Cryptography;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import javax.crypto.Cipher;

/**
 * Runnable that performs one of several small tasks, chosen by kind, on a target and an argument.
 */
public final class DispatchTask implements Runnable {
   public final Object target;
   public final Object argument;
   public final int kind;

   /**
    * Argument order is target, kind, argument. kind picks the branch in run and fixes the types
    * both objects are cast to.
    */
   public DispatchTask(Object target, int kind, Object argument) {
       this.kind = kind;
       this.target = target;
       this.argument = argument;
   }
   
   /**
    * Until resolved is set, results wait in the waiting list; afterwards each one is evaluated at
    * once with get(). Both paths hold the same lock.
    */
   private final void addOrComplete() {
    PendingValues pendingValues = (PendingValues) target;
    Result result = (Result) argument;
    synchronized (pendingValues) {
      if (pendingValues.resolved == null) {
        pendingValues.waiting.add(result);
      } else {
        pendingValues.resolved.add(result.get());
      }
    }
  }
   
   @Override
   public final void run() {
   	
   	switch (this.kind) {
      case 0:
    	  GuardedExecutor guardedExecutor = (GuardedExecutor) this.target;
          Runnable runnable = (Runnable) this.argument;
          // Released only when runnable returns normally; an exception skips the release.
          runnable.run();
          ((Semaphore) guardedExecutor.semaphore).release();
          return;
   	  case 1:
   		PreviewSurfaceOutput previewSurfaceOutput = (PreviewSurfaceOutput) this.target;
    	  SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
    	  previewSurfaceOutput.frameCount++;
          SurfaceConfig surfaceConfig = previewSurfaceOutput.config;
          boolean frontFacing = surfaceRequest.frontFacing;
          Size size = surfaceRequest.resolution;
          EglHelper.makeCurrent(surfaceConfig.display, true);
          EglHelper.release(surfaceConfig.context);
          // Front- and back-facing requests get separate texture ids from the same config.
          SurfaceTexture surfaceTexture = new SurfaceTexture(frontFacing ? surfaceConfig.frontTextureId : surfaceConfig.backTextureId);
          // The buffer size is set to the requested resolution before a Surface wraps the texture.
          surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
          Surface surface = new Surface(surfaceTexture);
          surfaceRequest.provideSurface(surface, previewSurfaceOutput.executor, new SurfaceResultListener(previewSurfaceOutput, surfaceTexture, surface));
          if (frontFacing) {
              previewSurfaceOutput.primaryTexture = surfaceTexture;
              return;
          } else {
              previewSurfaceOutput.secondaryTexture = surfaceTexture;
              // Only the back texture gets frame callbacks, delivered to previewSurfaceOutput on
              // the frameListener handler.
              surfaceTexture.setOnFrameAvailableListener(previewSurfaceOutput, previewSurfaceOutput.frameListener);
              return;
          }
   	  case 2:
   		  PreviewSurfaceOutput previewSurfaceOutput1 = (PreviewSurfaceOutput) this.target;
    	  ModifyPasswordViewModel modifyPasswordViewModel = (ModifyPasswordViewModel) this.argument;
    	  Surface surface1 = modifyPasswordViewModel.createSurface(previewSurfaceOutput1.executor, new SurfaceCallback(previewSurfaceOutput1, 2, modifyPasswordViewModel));
          previewSurfaceOutput1.config.register(surface1);
          // Keyed by the view model so its surface can be found again later.
          previewSurfaceOutput1.surfaces.put(modifyPasswordViewModel, surface1);
          return;
   	  case 3:
          DeferredValue deferredValue = (DeferredValue) this.target;
          Result result = (Result) this.argument;
          // Only one value may ever be provided; a second call throws here.
          if (deferredValue.value != DeferredValue.UNSET) {
              throw new IllegalStateException("provide() can be called only once.");
          }
          Subscriber subscriber;
          // The subscriber is taken and the value stored in one locked step; the subscriber is
          // notified after the lock is released.
          synchronized (deferredValue) {
              subscriber = deferredValue.subscriber;
              deferredValue.subscriber = null;
              deferredValue.value = result;
          }
          subscriber.onValue(result);
          return;
      
   	  case 4:
           addOrComplete();
           return;
   	  case 5:
       	ThreadConfig threadConfig = (ThreadConfig) this.target;
           Runnable runnable1 = (Runnable) this.argument;
           // Priority and StrictMode policy change the current thread and stay in effect after
           // runnable1 returns.
           android.os.Process.setThreadPriority(threadConfig.priority);
                   StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                   if (threadPolicy != null) {
                       StrictMode.setThreadPolicy(threadPolicy);
                   }
           runnable1.run();
           return;
   	  case 6:
       	Callable callable = (Callable) this.target;
           SettableResult completerImpl = (CompleterImpl) ((Holder) this.argument).holder;
           // Only Exception reaches the completer; an Error propagates out of run.
           try {
               completerImpl.set(callable.call());
           } catch (Exception e) {
               completerImpl.setException(e);
           }
           return;
   	  case 7:
   		  Holder holder = (Holder) this.target;
           SurfaceRequest surfaceRequest1 = (SurfaceRequest) this.argument;
           ((PreviewView) holder.holder).m0.b(surfaceRequest1);
           return;
   	  case 8:
   		PreviewController previewController = (PreviewController) this.target;
           SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.argument;
           SurfaceRequest surfaceRequest3 = previewController.request;
           // Cleared only if the finished request is still the current one, so a newer request
           // keeps its surface.
           if (surfaceRequest3 != null && surfaceRequest3 == surfaceRequest2) {
               previewController.request = null;
               previewController.surface = null;
           }
           // Any open session is dismissed whether or not the request matched.
           GenericDialogDirection genericDialogDirection2 = previewController.session;
           if (genericDialogDirection2 != null) {
               genericDialogDirection2.dismiss();
               previewController.session = null;
               return;
           }
           return;
   	   case 9:
   		   StatusReporter statusReporter = (StatusReporter) this.target;
           String str = (String) this.argument;
           statusReporter.report(Boolean.FALSE, str);
           return;
   	   case 10:
   		   ActivityRef fragmentActivityRef = (FragmentActivityRef) this.target;
           Callback callback = (Callback) this.argument;
           int activityMarker = BaseActivity.initMarker;
           // The callback is handed to taskRunner instead of running here.
           fragmentActivityRef.taskRunner.execute(new ActionWrapper(callback, 1, fragmentActivityRef));
           return;
   	   case 11:
   		   StoreInitializer storeInitializer = (StoreInitializer) this.target;
           CountDownLatch countDownLatch = (CountDownLatch) this.argument;
           // Any upload failure is ignored so the latch is always counted down and its waiters are
           // released.
           try {
               Store store = storeInitializer.store;
               Priority priority = Priority.HIGHEST;
               Entry entry = store.backend.newEntry(priority);
               TransportRuntime.get().uploader.upload(entry, 1);
           } catch (Exception e) {
           }
           countDownLatch.countDown();
           return;
   	   case 12:
   		   z_2 periodFilter = (z_2) this.target;
           String str2 = (String) this.argument;
           TextInputLayout textInputLayout = periodFilter.X;
           DateFormat dateFormat = periodFilter.Z;
           Context context = textInputLayout.getContext();
           String string = context.getString(2132017451);
           // Spaces become non-breaking (char 160) so a value is never split across lines.
           String format = String.format(context.getString(2132017453), str2.replace(' ', (char) 160));
           String string2 = context.getString(2132017452);
           long timeInMillis = E_2.f().getTimeInMillis();
           String format2 = dateFormat.format(new Date(timeInMillis));
                       // The error shown is three lines joined by newlines.
                       textInputLayout.setError(string + "\n" + format + "\n" + String.format(string2, format2.replace(' ', (char) 160)));
           periodFilter.h0.getError();
           periodFilter.g0.a();
           return;
   	   case 13:
   		   ScopedLock scopedLock = (ScopedLock) this.target;
           Runnable runnable2 = (Runnable) this.argument;
           // finally releases the lock even when runnable2 throws.
           try {
               runnable2.run();
           } finally {
               scopedLock.release();
           }
           return;
   	   case 14:
   		   JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
           int serviceMarker = JobInfoSchedulerService.X;
           // false tells JobScheduler not to reschedule this job.
           jobInfoSchedulerService.jobFinished((JobParameters) this.argument, false);
           return;
   	   case 15:
   		   FingerprintFragment fingerprintFragment = (FingerprintFragment) this.target;
           PromptInfo promptInfo = (PromptInfo) this.argument;
           try {
               if (false) {
                   throw (InvalidAlgorithmParameterException) null;
               }
               if (false) {
                   throw (KeyStoreException) null;
               }
               if (false) {
                   throw (KeyPermanentlyInvalidatedException) null;
               }
               // If the fragment has no prompt helper, no prompt is shown and no error is
               // reported.
               Cryptography cryptography = Cryptography.INSTANCE;
                               Cipher encryptCipher = cryptography.getEncryptCipher();
                           CryptoResult authenticationResult = new CryptoResult(encryptCipher);
               BiometricPromptHelper biometricPromptHelper = fingerprintFragment.prompt;
               if (biometricPromptHelper != null) {
                   biometricPromptHelper.authenticate(promptInfo, authenticationResult);
               }
           } catch (SecurityException e) {
               // Security and keystore failures show the same error and are not retried.
               fingerprintFragment.showErrorDialog(fingerprintFragment.q(2132017297));
           } catch (InvalidAlgorithmParameterException e) {
               fingerprintFragment.showErrorDialog(fingerprintFragment.q(2132017297));
           } catch (KeyStoreException e) {
               fingerprintFragment.showErrorDialog(fingerprintFragment.q(2132017297));
           } catch (KeyPermanentlyInvalidatedException e) {
               // The key was invalidated: drop it and retry with a fresh one.
               Cryptography cryptography2 = Cryptography.INSTANCE;
                               cryptography2.removeKeys();
                               // This retry sits outside the try, so a failure here propagates out
                               // of run.
                               Cipher encryptCipher2 = cryptography2.getEncryptCipher();
                           CryptoResult authenticationResult2 = new CryptoResult(encryptCipher2);
               BiometricPromptHelper biometricPromptHelper2 = fingerprintFragment.prompt;
               if (biometricPromptHelper2 != null) {
                   biometricPromptHelper2.authenticate(promptInfo, authenticationResult2);
               }
           }
           return;
   	   case 16:
   		   OldSessionFragment oldSessionFragment = (OldSessionFragment) this.target;
           PromptInfo promptInfo2 = (PromptInfo) this.argument;
           try {
               if (false) {
                   throw (KeyPermanentlyInvalidatedException) null;
               }
               // Uses the decrypt cipher. Every failure caught below shows an error and sets
               // biometricPending.
               Cryptography cryptography3 = Cryptography.INSTANCE;
               Cipher decryptCipher = cryptography3.getDecryptCipher();
               CryptoResult authenticationResult3 = new CryptoResult(decryptCipher);
               BiometricPromptHelper biometricPromptHelper3 = oldSessionFragment.biometricPrompt;
               if (biometricPromptHelper3 != null) {
                   biometricPromptHelper3.authenticate(promptInfo2, authenticationResult3);
               }
           } catch (SecurityException e) {
               oldSessionFragment.showErrorDialog(oldSessionFragment.q(2132017295));
                               oldSessionFragment.biometricPending = true;
           } catch (IllegalStateException e) {
               oldSessionFragment.showErrorDialog("Password cifrata non utilizzabile, inserirla a mano");
                               oldSessionFragment.biometricPending = true;
           } catch (InvalidAlgorithmParameterException e) {
               oldSessionFragment.showErrorDialog("Password cifrata non utilizzabile, inserirla a mano");
                               oldSessionFragment.biometricPending = true;
           } catch (KeyPermanentlyInvalidatedException e) {
               oldSessionFragment.showErrorDialog("Password cifrata non utilizzabile, inserirla a mano");
                               oldSessionFragment.biometricPending = true;
           } catch (KeyStoreException e) {
               oldSessionFragment.showErrorDialog("Password cifrata non utilizzabile, inserirla a mano");
                               oldSessionFragment.biometricPending = true;
           }
           return;
   	   case 17:
   		   ((FontRequestCallback) this.target).onTypefaceRetrieved((Typeface) this.argument);
           return;
   	   case 18:
   		   CameraFuture cameraFuture = (CameraFuture) this.target;
           MiSmaccoFragment miSmaccoFragment = (MiSmaccoFragment) this.argument;
           // get() blocks until the camera provider future completes.
           Object obj = cameraFuture.get();
           CameraProvider cameraProvider = (CameraProvider) obj;
           PreviewUseCase preview = new SwitchMaps(2).buildPreview();
           PreviewView previewView2 = miSmaccoFragment.previewView;
           NullChecks.checkNotNull(previewView2);
           preview.setSurfaceProvider(previewView2.getSurfaceProvider());
           miSmaccoFragment.cameraSelector = new SwitchMaps(1).build();
           CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
           try {
               // Everything bound before is removed first, so only the two use cases passed below
               // stay bound.
               cameraProvider.unbindAll();
               cameraProvider.bindToLifecycle(miSmaccoFragment, cameraSelector, preview, miSmaccoFragment.cameraSelector);
           } catch (Exception e) {
               // Binding failures are logged and not rethrown.
               Log.e("CameraXLivePreview", "Use case binding failed", e);
           }
           return;
   	   case 19:
   		   CaptureSession captureSession = (CaptureSession) this.target;
           SurfaceKey surfaceKey = (SurfaceKey) this.argument;
           // The key is removed from both the surface set and the listener map.
           CameraRegistry cameraRegistry = captureSession.registry;
           ((HashSet) cameraRegistry.surfaces).remove(surfaceKey);
           ((ArrayMap) cameraRegistry.listeners).remove(surfaceKey);
           return;
   	   case 20:
   		   CaptureSession captureSession3 = (CaptureSession) this.target;
           ResultCallback resultCallback = (ResultCallback) this.argument;
           long currentTime = captureSession3.currentTime();
           // The timestamp is wrapped in an already completed future before being passed to
           // resultCallback.
           FutureChains.propagate(true, Futures.immediate(new Timestamp(currentTime, captureSession3)), resultCallback, DirectExecutor.instance());
           return;
   	   case 21:
   		   Tracker tracker = (Tracker) this.target;
           TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.argument;
           // Matches are collected first and removed after the loop; removing while iterating
           // would throw ConcurrentModificationException.
           HashSet hashSet = new HashSet();
           Iterator it = ((HashSet) tracker.listeners).iterator();
           while (it.hasNext()) {
               ResultListener resultListener = (ResultListener) it.next();
               if (resultListener.matches(totalCaptureResult)) {
                   hashSet.add(resultListener);
               }
           }
           // A matched listener is removed, so it is not checked against later results.
           if (!hashSet.isEmpty()) {
               ((HashSet) tracker.listeners).removeAll(hashSet);
           }
           return;
   	   case 22:
   		   Surface surface2 = (Surface) this.target;
           SurfaceTexture surfaceTexture2 = (SurfaceTexture) this.argument;
           // The Surface is released before the texture it wraps.
           surface2.release();
           surfaceTexture2.release();
           return;
   	   case 23:
           EventsViewModel viewModel = (EventsViewModel) this.target;
           ResultCallback callback_2 = (ResultCallback) this.argument;
           ProfileBinding useCaseBinding = viewModel.binding;
           // Without a binding the callback still completes, with FALSE.
           if (useCaseBinding == null) {
               callback_2.complete(Boolean.FALSE);
               return;
           }
           String nameOf = EventsViewModel.nameOf(useCaseBinding);
           callback_2.complete(viewModel.repository.lookup(nameOf));
           return;
   	   case 24:
   		   EventsViewModel viewModel2 = (EventsViewModel) this.target;
           String str1 = (String) this.argument;
           viewModel2.log("Use case " + str1 + " INACTIVE", (Throwable) null);
           LinkedHashMap linkedHashMap = (LinkedHashMap) viewModel2.repository.states;
           // An entry is dropped only when it is both inactive and detached; refresh runs in every
           // case.
           if (linkedHashMap.containsKey(str1)) {
               UseCaseState useCaseState = (UseCaseState) linkedHashMap.get(str1);
               useCaseState.active = false;
               if (!useCaseState.attached) {
                   linkedHashMap.remove(str1);
               }
           }
           viewModel2.refresh();
           return;
   	   case 25:
   		   SessionStateListener sessionStateListener = (SessionStateListener) this.target;
           SessionStateEvent sessionStateEvent = (SessionStateEvent) this.argument;
           sessionStateListener.onSessionState(sessionStateEvent);
           return;
   	   case 26:
   		   CaptureSession captureSession5 = (CaptureSession) this.target;
           ResultPredicate resultPredicate = (ResultPredicate) this.argument;
           ((HashSet) captureSession5.listenerRegistry.listeners).remove(resultPredicate);
           return;
   	   case 27:
   		   ((ResultSubscriber) this.target).subscribe((ResultCallback) this.argument);
           return;
   	   case 28:
           ManageFingerprintFragment manageFingerprintFragment = (ManageFingerprintFragment) this.target;
           PromptInfo promptInfo_2 = (PromptInfo) this.argument;
           // Unlike kind 15, an invalidated key is not caught here and no retry with fresh keys is
           // made.
           try {
               if (false) {
                   throw (InvalidAlgorithmParameterException) null;
               }
               if (false) {
                   throw (KeyStoreException) null;
               }
               Cryptography cryptography_2 = Cryptography.INSTANCE;
                           Cipher encryptCipher_2 = cryptography_2.getEncryptCipher();
                       CryptoResult authenticationResult_2 = new CryptoResult(encryptCipher_2);
               BiometricPromptHelper biometricPromptHelper_2 = manageFingerprintFragment.factory;
               if (biometricPromptHelper_2 != null) {
                   biometricPromptHelper_2.authenticate(promptInfo_2, authenticationResult_2);
               }
           } catch (SecurityException e) {
               manageFingerprintFragment.showError(manageFingerprintFragment.q(2132017297));
           } catch (InvalidAlgorithmParameterException e) {
               manageFingerprintFragment.showError(manageFingerprintFragment.q(2132017297));
           } catch (KeyStoreException e) {
               manageFingerprintFragment.showError(manageFingerprintFragment.q(2132017297));
           }
           return;
   	   // Every kind above 28 ends up here.
   	   default:
   		   ModifyPasswordFragment modifyPasswordFragment = (ModifyPasswordFragment) this.target;
           PromptInfo promptInfo_3 = (PromptInfo) this.argument;
           // Only SecurityException is handled; any other failure propagates out of run.
           try {
             	Cryptography cryptography_3 = Cryptography.INSTANCE;
             	Cipher encryptCipher_3 = cryptography_3.getEncryptCipher();
                CryptoResult authenticationResult_3 = new CryptoResult(encryptCipher_3);
                BiometricPromptHelper biometricPromptHelper_3 = modifyPasswordFragment.factory;
                if (biometricPromptHelper_3 != null) {
                    biometricPromptHelper_3.authenticate(promptInfo_3, authenticationResult_3);
                }
            } catch (SecurityException e) {
             	modifyPasswordFragment.showError(modifyPasswordFragment.q(2132017297));
             	
             }
   		
           return;
   		
   }
   }
}
