/*
 * Paging contract: each processor gets a chain link, reads its input, and either returns a result
 * or proceeds with new input.
 */
package reader.paging;

import androidx.annotation.NonNull;

/**
 * 分页处理器,责任链模式，根据输入排版之后，得到PageData等输出
 * 链条上的节点负责调用processor处理输入
 */
public interface PageProcessor {
    @NonNull
    PageResult process(@NonNull ProcessorChain chain) throws Exception;

    interface ProcessorChain {
        @NonNull
        LayoutInput getInput();
        @NonNull
        PageResult proceed(LayoutInput input) throws Exception;

    }
}
