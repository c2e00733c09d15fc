package com.draledor.base.ext.ktx

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 创建实例
 * @receiver Class<*>
 * @param args Array<out Any?>
 * @return Any?
 */
@Throws(ReflectiveOperationException::class)
fun Class<*>.newInstance2(vararg args: Any?): Any? {
    // 获取传入的参数对应的Class对象，null 参数用 NullArgument 占位
    val argTypes: List<Class<*>> = args.map { it?.javaClass ?: NullArgument::class.java }
    // An exact lookup uses the runtime classes of the arguments, so a boxed Integer never matches
    // an int parameter here; such cases fall through to the looser search below.
    return try {
        // 获取与参数匹配的构造方法
        val constructor = this.getDeclaredConstructor(*argTypes.toTypedArray())
        // 使用构造方法创建实例
        constructor.newInstance(*args)
    } catch (e: NoSuchMethodException) {
        // 没有找到精确匹配的构造方法时，试试找到最接近的
        val closestMatch = this.declaredConstructors.filter {
            // 检查构造方法的参数是否符合传入的参数
            argTypes.toTypedArray().isAssignableFromAll(it.parameterTypes)
        }.toMutableList()

        // No constructor has the same parameter count with every parameter accepting its argument,
        // so this fails with IllegalArgumentException rather than NoSuchMethodException.
        if (closestMatch.isEmpty()) {
            throw IllegalArgumentException("No matching constructor was found.")
        } else {
            // 按基本类型参数的个数升序排列，选择第一个构造方法
            closestMatch.sortWith(Comparator { a, b ->
                val aParams = a.parameterTypes
                val bParams = b.parameterTypes

                val aPrimitiveCount = aParams.count { it.isPrimitive }
                val bPrimitiveCount = bParams.count { it.isPrimitive }

                // Fewer primitive parameters sort first: for one Integer argument, (Integer) has
                // count 0 and (int) has count 1, so (Integer) is chosen. Ties keep the order of
                // declaredConstructors.
                aPrimitiveCount - bPrimitiveCount
            })

            // 使用最接近的构造方法创建实例
            val matchingConstructor = closestMatch.first()
            // A null argument matches any parameter type in the filter, including a primitive one,
            // and newInstance then throws IllegalArgumentException.
            matchingConstructor.newInstance(*args.map { it as Any? }.toTypedArray())
        }
    }
}


/**
 * 将当前类作为参数调用 [block]
 * @receiver Class<*>
 * @param block (Class<*>) -> Unit
 */
@Throws(ReflectiveOperationException::class)
fun Class<*>.withClass(block: (Class<*>) -> Unit) {
    // The block runs at once on the caller's thread, and its exceptions propagate.
    block(this)
}

/**
 * 将 [T] 的类作为参数调用 [block]
 *
 * @param block Function1<Class<*>, Unit>：执行的阻塞
 */
@Throws(ReflectiveOperationException::class)
inline fun <reified T> T.withClassOf(block: (Class<*>) -> Unit) {
    // T is the static type at the call site, not the receiver's runtime class: for val x: Any =
    // "a", x.withClassOf passes Any's class.
    block(T::class.java)
}

/**
 * 使用 [classLoader] 加载类名等于 [className] 的 JVM 类，
 * 通过 forName(String, boolean, ClassLoader) 获取该类的 Class 实例并将其作为参数调用 [block]。
 *
 * @param className String：类名
 * @param classLoader ClassLoader：加载器
 * @param block Function1<Class<*>, Unit>：执行的阻塞
 */
@Throws(ReflectiveOperationException::class)
fun withLoadedClass(className: String, classLoader: ClassLoader, block: (Class<*>) -> Unit) {
    // Passing true runs the class's static initializers during the load.
    val clazz = Class.forName(className, true, classLoader)
    block(clazz)
}

/**
 * 加载类名等于 [className] 的 JVM 类，
 * 通过 forName(String) 获取该类的 Class 实例并将其作为参数调用 [block]。
 *
 * @param className String：类名
 * @param block Function1<Class<*>, Unit>：执行的阻塞
 */
@Throws(ReflectiveOperationException::class)
fun withClassForName(className: String, block: (Class<*>) -> Unit) {
    // This loads through the class loader of the class declaring this function and also
    // initializes the class.
    val clazz = Class.forName(className)
    block(clazz)
}


/**
 * 设置类的静态字段值
 * @receiver Class<*>
 * @param fieldName String
 * @param value Any
 */
@Throws(ReflectiveOperationException::class)
fun Class<*>.setStaticFieldValue(fieldName: String, value: Any?) {
    // 1、获取字段
    val field = getDeclaredField(fieldName)
    // 2、字段是否是可访问的
    val accessible = field.isAccessible
    // 3、设置过为可访问
    field.isAccessible = true
    // 4、设置值
    field[fieldName] = value
    // 5、恢复字段访问权限
    field.isAccessible = accessible
}

/**
 * 获取类的字段值
 * @receiver Class<*>
 * @param fieldName String
 * @param value Any?
 * @return Any?
 */
@Throws(ReflectiveOperationException::class)
fun Class<*>.getFieldValue(fieldName: String, value: Any? = null): Any? {
    // 1、获取字段
    val field = getDeclaredField(fieldName)
    // 2、字段是否是可访问的
    val accessible = field.isAccessible
    // 3、设置过为可访问
    field.isAccessible = true
    // 4、获取值
    val result = field[this]
    // 5、恢复字段访问权限
    field.isAccessible = accessible
    return result
}

/**
 * 设置指定对象的字段值
 * @receiver Field
 * @param target Any
 * @param value Any?
 */
@Throws(IllegalAccessException::class, IllegalArgumentException::class)
fun Field.setFieldValue(target: Any, value: Any?) {
    //  1、字段是否是可访问的
    val accessible = isAccessible
    // 2、设置过为可访问
    isAccessible = true
    // 3、设置值
    set(target, value)
    // 4、恢复字段访问权限
    isAccessible = accessible
}

/**
 * 获取指定对象的字段值
 * @receiver Field
 * @param target Any
 * @param value Any?
 * @return Any?：字段值
 */
@Throws(IllegalAccessException::class, IllegalArgumentException::class)
fun Field.getFieldValueOrDefault(target: Any?, value: Any? = null): Any? {
    //  1、字段是否是可访问的
    if (this.isAccessible) {
        // A field that holds null also yields the default, so a stored null cannot be told apart
        // from a missing value.
        val result = get(target)
        return result ?: value
    } else {
        // 2、设置过为可访问
        val accessible = this.isAccessible
        // 3、设置为可访问
        this.isAccessible = true
        // 4、获取值
        val result = get(target)
        // 5、恢复字段访问权限
        this.isAccessible = accessible
        return result ?: value
    }
}

/**
 * 调用对象的方法
 * @receiver Class<*>
 * @param target Any：目标对象
 * @param methodName String：方法名
 * @param args Array<out Any>：参数
 * @return Any?
 */
@Throws(ReflectiveOperationException::class)
fun Class<*>.invokeMethod(target: Any, methodName: String, vararg args: Any): Any? {
    // 通过参数获取参数的类型
    val argTypes: List<Class<*>> = args.map { it.javaClass }
    // The result is null both when no method matches and when the invoked method returns null or
    // is void.
    return try {
        // 尝试获取精确匹配的方法
        val method: Method? = try {
            // getMethod sees only public methods, including inherited ones.
            getMethod(methodName, *argTypes.toTypedArray())
        } catch (e: NoSuchMethodException) {
            // 如果公共方法中找不到，沿超类链在声明的方法中找，保留最上层找到的方法
            var superClass: Class<*>? = this
            var m: Method? = null
            // For an overridable method, invoking the superclass's Method still dispatches to the
            // target's override.
            while (superClass != null) {
                try {
                    m = superClass.getDeclaredMethod(methodName, *argTypes.toTypedArray())
                } catch (e1: Exception) {
                    // Ignore
                }
                superClass = superClass.superclass
            }
            m
        }

        if (method != null) {
            // 如果找到了方法，调用它
            method.isAccessible = true
            // The target must be an instance of the method's declaring class. For a static method
            // it is ignored.
            method.invoke(target, *args)
        } else {
            // 如果还找不到方法，尝试检查所有方法，并找到最接近的
            findMethod(methodName, argTypes.toTypedArray())?.invoke(target, *args)
        }
    } catch (e: NoSuchMethodException) {
        null
    }
}

/**
 * 查找调用的方法，不需要精确匹配，也可以被找到
 * @receiver Class<*>
 * @param methodName String：方法名
 * @param paramTypes Array<Class<*>>：参数类型
 * @return Method?
 */
@Throws(NoSuchMethodException::class)
fun Class<*>.findMethod(methodName: String, paramTypes: Array<Class<*>>): Method? {
    return try { // 检查所有的方法...
        // 通过方法名和参数匹配查找相应的方法，不需要精确匹配
        val matcher = { method: Method, desiredMethod: String, desiredParamTypes: Array<Class<*>> ->
            method.name == desiredMethod && desiredParamTypes.isAssignableFromAll(method.parameterTypes)
        }
        // The methods list holds only public methods. Each must have the same parameter count, and
        // every parameter must accept the corresponding argument type after boxing.
        val methods = this.methods.filter {
            matcher(it, methodName, paramTypes)
        }.toMutableList()

        // 对方法按照参数匹配度进行排序
        val comparator = compare@{ m1: Method, m2: Method ->
            val p1 = m1.parameterTypes
            val p2 = m2.parameterTypes
            // Both methods passed the matcher with the same paramTypes, so their parameter arrays
            // have equal length.
            for (i in p1.indices) {
                if (p1[i] != p2[i]) {
                    // 转换到包装类型
                    val wrapperType1 = p1[i].toWrapperType()!!
                    val wrapperType2 = p2[i].toWrapperType()!!
                    if (wrapperType1.isAssignableFrom(wrapperType2)) {
                        // The broader type sorts later: with foo(Object) and foo(String), Object
                        // accepts String, so foo(String) comes first.
                        return@compare 1
                    } else {
                        return@compare -1
                    }
                }
            }
            0
        }

        if (methods.isNotEmpty()) {
            methods.sortedWith(Comparator(comparator))[0]
        } else {
            // 公共方法中找不到时，沿超类链在声明的方法中继续查找
            var superClass: Class<*>? = this
            var m: Method? = null
            // The search stops at the nearest class in the chain that declares a match.
            while (m == null && superClass != null) {
                methods.clear()
                for (method in superClass.declaredMethods) {
                    if (matcher(method, methodName, paramTypes)) {
                        methods.add(method)
                    }
                }
                if (methods.isNotEmpty()) {
                    m = methods.sortedWith(Comparator(comparator))[0]
                }
                superClass = superClass.superclass
            }
            m
        }
    } catch (e: Exception) {
        // Any failure, including a SecurityException, yields null instead of propagating.
        null
    }
}

// 逐个判断 [other] 中的类型能否接收本数组对应位置的类型，NullArgument 占位的类型视为匹配
private fun Array<Class<*>>.isAssignableFromAll(other: Array<Class<*>>): Boolean {
    if (this.size != other.size) {
        return false
    }

    for (i in this.indices) {
        // Both sides are boxed, so an Integer argument matches an int parameter, but it does not
        // match a long one, because Long does not accept Integer.
        val fromType = this[i].toWrapperType()
        val toType = other[i].toWrapperType()
        // The NullArgument placeholder matches any parameter type.
        if (fromType != NullArgument::class.java && !toType!!.isAssignableFrom(fromType!!)) {
            return false
        }
    }
    return true
}

/**
 * 转换到包装类型
 * @receiver Class<*>?
 * @return Class<*>?
 */
private fun Class<*>?.toWrapperType(): Class<*>? {
    if (this == null) {
        return null
    }

    var result: Class<*>? = null
    if (this.isPrimitive) {
        when {
            this == Boolean::class.javaPrimitiveType -> result = Boolean::class.javaObjectType
            this == Int::class.javaPrimitiveType -> result = Int::class.javaObjectType
            this == Long::class.javaPrimitiveType -> result = Long::class.javaObjectType
            this == Short::class.javaPrimitiveType -> result = Short::class.javaObjectType
            this == Byte::class.javaPrimitiveType -> result = Byte::class.javaObjectType
            this == Double::class.javaPrimitiveType -> result = Double::class.javaObjectType
            this == Float::class.javaPrimitiveType -> result = Float::class.javaObjectType
            this == Char::class.javaPrimitiveType -> result = Char::class.javaObjectType
            // void maps to Void, so every primitive has a non-null wrapper.
            this == Void.TYPE -> result = Void::class.javaObjectType
        }
    } else {
        // Reference types, wrappers included, are returned unchanged.
        result = this
    }
    return result
}

/** Stands for the type of a null argument, which matches any parameter type. */
class NullArgument
