/*
 * Runs one of several unrelated actions chosen by kind, and casts target and argument to the types
 * that action needs. Kinds 0 and 12 run a Runnable against a GuardedExecutor's guard. Kinds 15 and
 * 28, and any unlisted kind, start a biometric prompt with an encrypting cipher for a fragment;
 * kind 16 uses a decrypting cipher; kind 18 binds a camera preview. The pair of objects must match
 * the kind, or run fails with a ClassCastException. Nothing is returned: failures are shown as a
 * dialog on the fragment or written to the log.
 */
package app.asyncqueue;

import com.dalbetro.smac_card.R;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricPrompt.CryptoObject;
import androidx.biometric.BiometricPrompt.PromptInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.scanner.GuardedExecutor;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Log;
import androidx.camera.view.PreviewView;
import com.dalbetro.smac_card.fragments.login.FingerprintFragment;
import com.dalbetro.smac_card.fragments.login.OldSessionFragment;
import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;
import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;
import com.dalbetro.smac_card.fragments.profile.ModifyPasswordFragment;
import com.dalbetro.smac_card.utils.Cryptography;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import javax.crypto.Cipher;

/**
 * Runnable that performs one of several small tasks, chosen by kind, on a target and an argument.
 */
public final class DispatchTask implements Runnable {
   /**
    * Object the action works on; depending on kind this is a GuardedExecutor, a fragment, or for
    * kind 18 the camera provider future.
    */
   public final Object target;
   /**
    * Second input: a Runnable for kinds 0 and 12, a PromptInfo for the prompt kinds, and the
    * fragment for kind 18.
    */
   public final Object argument;
   public final int kind;

   /**
    * Kind comes between target and argument; values are stored as given and are not checked until
    * run casts them.
    */
   public DispatchTask(Object target, int kind, Object argument) {
       this.kind = kind;
       this.target = target;
       this.argument = argument;
   }
   
   @Override
   public final void run() {
   	
   	// Only 0, 12, 15, 16, 18 and 28 have their own case; every other value falls into default and
   	// is handled as the password-change prompt.
   	switch (this.kind) {
      // Here the guard is a Semaphore. One permit is released only after the runnable returns, so
      // a thread waiting on it sees the work as finished; if the runnable throws, no permit is
      // released.
      case 0:
    	  GuardedExecutor guardedExecutor = (GuardedExecutor) this.target;
          Runnable runnable = (Runnable) this.argument;
          runnable.run();
          ((Semaphore) guardedExecutor.guard).release();
          return;
      case 12: {
          // GuardedExecutor mode 0: a task handed over before the flag was set is dropped if it is set by now.
          GuardedExecutor flagged = (GuardedExecutor) this.target;
          if (!((java.util.concurrent.atomic.AtomicBoolean) flagged.guard).get()) {
              ((Runnable) this.argument).run();
          }
          return;
      }
   	   case 15:
   		   // Fingerprint enrolment at login: authenticates with an encrypting cipher, which a
   		   // successful authentication unlocks for use.
   		   FingerprintFragment fingerprintFragment = (FingerprintFragment) this.target;
           PromptInfo promptInfo = (PromptInfo) this.argument;
           try {
               // These branches never run; they only give the try body a throw of each checked
               // exception that is caught below.
               if (false) {
                   throw (InvalidAlgorithmParameterException) null;
               }
               if (false) {
                   throw (KeyStoreException) null;
               }
               if (false) {
                   throw (KeyPermanentlyInvalidatedException) null;
               }
               // The cipher from the shared Cryptography instance is wrapped in a CryptoObject, so
               // the authentication is tied to that cipher.
               Cryptography cryptography = Cryptography.INSTANCE;
                               Cipher encryptCipher = cryptography.getEncryptCipher();
                           CryptoObject authenticationResult = new CryptoObject(encryptCipher);
               BiometricPrompt biometricPromptHelper = fingerprintFragment.prompt;
               // If the fragment has no prompt, nothing happens and no error is shown.
               if (biometricPromptHelper != null) {
                   biometricPromptHelper.authenticate(promptInfo, authenticationResult);
               }
           } catch (SecurityException e) {
               fingerprintFragment.showErrorDialog(fingerprintFragment.getString(R.string.fingerprint_enrol_error));
           } catch (InvalidAlgorithmParameterException e) {
               fingerprintFragment.showErrorDialog(fingerprintFragment.getString(R.string.fingerprint_enrol_error));
           } catch (KeyStoreException e) {
               fingerprintFragment.showErrorDialog(fingerprintFragment.getString(R.string.fingerprint_enrol_error));
           } catch (KeyPermanentlyInvalidatedException e) {
               // The key was invalidated: drop it and retry with a fresh one.
               Cryptography cryptography2 = Cryptography.INSTANCE;
                               // If removing the keys or building the new cipher fails again, the
                               // sibling catch clauses do not handle it, and the exception leaves
                               // run.
                               cryptography2.removeKeys();
                               Cipher encryptCipher2 = cryptography2.getEncryptCipher();
                           CryptoObject authenticationResult2 = new CryptoObject(encryptCipher2);
               BiometricPrompt biometricPromptHelper2 = fingerprintFragment.prompt;
               if (biometricPromptHelper2 != null) {
                   biometricPromptHelper2.authenticate(promptInfo, authenticationResult2);
               }
           }
           return;
   	   case 16:
   		   // Returning session: the same flow, but with a decrypting cipher, and the prompt is
   		   // read from the fragment's biometricPrompt field.
   		   OldSessionFragment oldSessionFragment = (OldSessionFragment) this.target;
           PromptInfo promptInfo2 = (PromptInfo) this.argument;
           try {
               if (false) {
                   throw (KeyPermanentlyInvalidatedException) null;
               }
               Cryptography cryptography3 = Cryptography.INSTANCE;
               Cipher decryptCipher = cryptography3.getDecryptCipher();
               CryptoObject authenticationResult3 = new CryptoObject(decryptCipher);
               BiometricPrompt biometricPromptHelper3 = oldSessionFragment.biometricPrompt;
               if (biometricPromptHelper3 != null) {
                   biometricPromptHelper3.authenticate(promptInfo2, authenticationResult3);
               }
           } catch (SecurityException e) {
               oldSessionFragment.showErrorDialog(oldSessionFragment.getString(R.string.fingerprint_key_error));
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
   	   case 18:
   		   // The roles are swapped here: target is the future that yields the camera provider, and
   		   // argument is the fragment.
   		   ListenableFuture cameraFuture = (ListenableFuture) this.target;
           MiSmaccoFragment miSmaccoFragment = (MiSmaccoFragment) this.argument;
           Object obj;
           try {
               // get blocks until the future completes; when the future is already done, it
               // returns at once.
               obj = cameraFuture.get();
           } catch (ExecutionException e) {
               Log.e("CameraXLivePreview", "Camera provider unavailable", e);
               // If the provider failed, the failure is logged and nothing is bound.
               return;
           } catch (InterruptedException e) {
               // Restores the interrupt flag so that code further up the stack can still see it,
               // then gives up without binding.
               Thread.currentThread().interrupt();
               return;
           }
           ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;
           Preview preview = new Preview.Builder().build();
           PreviewView previewView2 = miSmaccoFragment.previewView;
           // Throws if the fragment has no preview view yet, before the capture use case is
           // created.
           Intrinsics.checkNotNull(previewView2);
           preview.setSurfaceProvider(previewView2.getSurfaceProvider());
           // Stored on the fragment before binding, so the fragment holds this ImageCapture even
           // if binding below fails.
           miSmaccoFragment.imageCapture = new ImageCapture.Builder().build();
           CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
           try {
               // Unbinding first removes any use cases from an earlier bind. After that, the back
               // camera is bound to this preview and capture pair under the fragment's lifecycle.
               cameraProvider.unbindAll();
               cameraProvider.bindToLifecycle(miSmaccoFragment, cameraSelector, preview, miSmaccoFragment.imageCapture);
           } catch (Exception e) {
               Log.e("CameraXLivePreview", "Use case binding failed", e);
           }
           return;
   	   case 28:
           // Same flow as kind 15 for the fingerprint management screen, reading the prompt from
           // biometricPromptHelper. This case has no retry for an invalidated key.
           ManageFingerprintFragment manageFingerprintFragment = (ManageFingerprintFragment) this.target;
           PromptInfo promptInfo_2 = (PromptInfo) this.argument;
           try {
               if (false) {
                   throw (InvalidAlgorithmParameterException) null;
               }
               if (false) {
                   throw (KeyStoreException) null;
               }
               Cryptography cryptography_2 = Cryptography.INSTANCE;
                           Cipher encryptCipher_2 = cryptography_2.getEncryptCipher();
                       CryptoObject authenticationResult_2 = new CryptoObject(encryptCipher_2);
               BiometricPrompt biometricPromptHelper_2 = manageFingerprintFragment.biometricPromptHelper;
               if (biometricPromptHelper_2 != null) {
                   biometricPromptHelper_2.authenticate(promptInfo_2, authenticationResult_2);
               }
           } catch (SecurityException e) {
               manageFingerprintFragment.showErrorDialog(manageFingerprintFragment.getString(R.string.fingerprint_enrol_error));
           } catch (InvalidAlgorithmParameterException e) {
               manageFingerprintFragment.showErrorDialog(manageFingerprintFragment.getString(R.string.fingerprint_enrol_error));
           } catch (KeyStoreException e) {
               manageFingerprintFragment.showErrorDialog(manageFingerprintFragment.getString(R.string.fingerprint_enrol_error));
           }
           return;
   	   default:
   		   // Password-change screen; only SecurityException is caught, so any other unchecked
   		   // failure from getEncryptCipher leaves run.
   		   ModifyPasswordFragment modifyPasswordFragment = (ModifyPasswordFragment) this.target;
           PromptInfo promptInfo_3 = (PromptInfo) this.argument;
           try {
             	Cryptography cryptography_3 = Cryptography.INSTANCE;
             	Cipher encryptCipher_3 = cryptography_3.getEncryptCipher();
                CryptoObject authenticationResult_3 = new CryptoObject(encryptCipher_3);
                BiometricPrompt biometricPromptHelper_3 = modifyPasswordFragment.biometricPromptHelper;
                if (biometricPromptHelper_3 != null) {
                    biometricPromptHelper_3.authenticate(promptInfo_3, authenticationResult_3);
                }
            } catch (SecurityException e) {
             	modifyPasswordFragment.showErrorDialog(modifyPasswordFragment.getString(R.string.fingerprint_enrol_error));
             	
             }
   		
           return;
   		
   }
   }
}
