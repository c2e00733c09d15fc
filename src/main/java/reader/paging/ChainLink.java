/*
 * One link in the paging chain, holding the current input and the position of the next processor.
 * proceed hands a fresh link, one step further along, to that processor.
 */
package reader.paging;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 链表节点,里面保存了输入("请求"),同时保存了当前处理器的索引,用于获取下一个处理器
 */
public class ChainLink implements PageProcessor.ProcessorChain {
    private final int index;
    private final LayoutInput input;
    private final List<PageProcessor> processors;

    public ChainLink(LayoutInput input, List<PageProcessor> processors, int index) {
        this.input = input;
        this.processors = processors;
        this.index = index;
    }

    @NonNull
    @Override
    public LayoutInput getInput() {
        return input;
    }

    @NonNull
    @Override
    public PageResult proceed(LayoutInput input) throws Exception {
        // proceed passes on the given input rather than the stored one, so a processor can swap
        // it. There is no bounds check: proceeding from the last processor makes List.get throw
        // IndexOutOfBoundsException.
        PageProcessor processor = processors.get(index);
        return processor.process(new ChainLink(input, processors, index + 1));
    }
}
