/*
 * Builds the App Check component for Firebase's component container. The four qualified keys given
 * to the constructor say which executors to fetch. Each call to b resolves the FirebaseApp, the
 * heartbeat controller and those four executors from the container, then passes them to a new
 * DefaultFirebaseAppCheck.
 */
package appcheck;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatController;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckComponentFactory implements ComponentFactory {
  public final Qualified blockingExecutor;
  public final Qualified lightweightExecutor;
  public final Qualified backgroundExecutor;
  public final Qualified scheduledExecutor;

  public AppCheckComponentFactory(
          Qualified blockingExecutor,
          Qualified lightweightExecutor,
          Qualified backgroundExecutor,
          Qualified scheduledExecutor) {
    this.blockingExecutor = blockingExecutor;
    this.lightweightExecutor = lightweightExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.scheduledExecutor = scheduledExecutor;
  }

  @Override
  public final Object b(ComponentContainer container) {
    // Arguments are passed by position, so the four executor keys must stay in this order; the
    // last is cast to ScheduledExecutorService and the others to plain Executor.
    return new DefaultFirebaseAppCheck(
            (FirebaseApp) container.a(FirebaseApp.class),
            container.c(HeartBeatController.class),
            (Executor) container.f(blockingExecutor),
            (Executor) container.f(lightweightExecutor),
            (Executor) container.f(backgroundExecutor),
            (ScheduledExecutorService) container.f(scheduledExecutor));
  }
}
