/*
 * Handles a click in one of three ways chosen by id: id 0 invokes a CreateNewProjectAdapter's
 * onItemClick, id 1 reloads pack descriptors and projects through a ProjectsFragment's view model,
 * and any other id calls onBackPressed on a FragmentActivity. target is cast only when the click
 * happens, so it must match the id.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravelin.pixaloop.projects.view.CreateNewProjectAdapter
import com.dravelin.pixaloop.projects.view.ProjectsFragment
import com.dravelin.pixaloop.projects.view.ProjectsResultConsumer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ViewClickListener(val target: Any?, val id: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(id) {
      0 -> {
        val ctx = target as CreateNewProjectAdapter
        ctx.onItemClick.invoke()
      }

      1 -> {
        val ctx = target as ProjectsFragment
        ctx.projectsViewModel!!.run {
          // Work runs on the io scheduler and results arrive on the main thread; errors are only
          // logged, because the observer's empty callbacks drop both the result and the error.
          val packsSingle = remoteAssetsManager.fetchPackDescriptors()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError { Timber.tag("ProjectsViewModel").w("Failed to download remote assets descriptor.") }
          val observer = ConsumerSingleObserver<Any?>({ }, { })
          packsSingle.subscribe(observer)
          // Both subscriptions go into the view model's disposables, so they are disposed along
          // with the rest of that container.
          disposables.add(observer)

          // Single.concat emits local projects before remote ones; each result goes to
          // ProjectsResultConsumer with id 0, errors go to the one with id 1, and the subscriber
          // requests without limit.
          val projectsFlowable = remoteProjectsManager.run { Single.concat(localProjects(), remoteProjects()) }
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
          val subscriber = LambdaSubscriber(ProjectsResultConsumer(this, 0), ProjectsResultConsumer(this, 1),
              Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
          projectsFlowable.subscribe(subscriber)
          disposables.add(subscriber)
        }
      }

      else -> {
        val ctx = target as FragmentActivity
        ctx.onBackPressed()
      }

    }
  }
}
