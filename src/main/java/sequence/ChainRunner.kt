package sequence

import kotlin.coroutines.CoroutineContext

/**
 * 链式调用运行器，按序执行列表中的函数，最后返回当前的值。
 */
internal class ChainRunner(
    owner: Any?,
    private val items: List<suspend ChainBase.(Any?) -> Unit>,
    initialValue: Any?,
    private val context: CoroutineContext
) : ChainBase(owner) {

    /**
     * The coroutine context comes straight from the constructor argument.
     */
    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * 待执行函数在列表中的位置，-1 表示已执行完毕
     */
    private var index = 0

    /**
     * 当前的值，通过 [getValue] 获取，通过 [yieldValue] 或 [restartWith] 切换
     */
    private var startValue: Any? = initialValue

    /**
     * 获取当前的值
     * @return 当前的值
     */
    override fun getValue(): Any? {
        return startValue
    }

    /**
     * 继续执行剩余的函数，已执行完毕时直接返回当前的值
     */
    override suspend fun runNext(): Any? {
        // Once finished, the runner only returns the value until restartWith resets the index.
        if (index < 0) {
            return startValue
        }
        if (index >= items.size) {
            index = -1
            return startValue
        }
        // Example: with two steps and index 0, step 0 runs (index 1), then step 1 (index 2), then
        // the index becomes -1 and the final value is returned.
        return runStep()
    }

    /**
     * 切换当前的值后继续执行
     * @param newValue 新的值
     * @return 任务最终执行结果
     */
    override suspend fun yieldValue(newValue: Any?): Any? {
        // The remaining steps resume from the current index; the steps already run are not
        // repeated.
        startValue = newValue
        return runNext()
    }

    /**
     * 以新的值从第一个函数开始重新执行
     * @param newValue 新的值
     * @return 任务最终执行结果
     */
    override suspend fun restartWith(newValue: Any?): Any? {
        index = 0
        startValue = newValue
        return runNext()
    }

    /**
     * 依次执行剩余的函数
     */
    suspend fun runStep(): Any? {
        while (index != -1) {
            if (index >= items.size) {
                index = -1
                break
            }
            // The index advances before the step runs. A step that calls runNext or yieldValue
            // therefore continues from the following step, not its own.
            val currentStep = items[index++]
            // Each step gets this runner as receiver and the value at the moment it starts.
            currentStep(this, startValue)
        }
        return startValue
    }
}
